/*
 * Loads an image from a URL into an ImageView with Glide, using the view's own context for the
 * request.
 */
package br.com.velnemex.consultafgts.util;

import android.widget.ImageView;

import com.bumptech.glide.Glide;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class GlideImageKt {
	public static final void load(@NotNull ImageView imageView, @Nullable String url) {
		Glide.with(imageView.getContext()).load(url).into(imageView);
	}
}
