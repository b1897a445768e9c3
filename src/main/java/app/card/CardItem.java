/*
 * Holds the data for one card: an optional enum type, two int resource values, a title,
 * description and button title, and a remote flag with three remote strings. All fields are final
 * and set only through the ten-argument constructor. The other two constructors fill in defaults
 * before delegating to it. equals, hashCode and toString each cover all ten fields. getLabel,
 * getSummary and getHeading return the same values as getButtonTitle, getDescription and getTitle.
 */
package app.card;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class CardItem {
    /**
     * The only field allowed to be null, so getType may return null and equals and hashCode guard
     * it.
     */
    @Nullable
    private final Enum<?> type;
    private final int iconRes;
    private final int colorRes;
    @NotNull
    private final String title;
    @NotNull
    private final String description;
    @NotNull
    private final String buttonTitle;
    private final boolean remote;
    @NotNull
    private final String remoteIconUrl;
    @NotNull
    private final String remoteColor;
    @NotNull
    private final String remoteActionUrl;

    /**
     * Mask 1023 is 1+2+4+...+512, every one of the ten bits, so this card gets a null type, zeros,
     * false and empty strings. The null marker is never read.
     */
    public CardItem() {
        this(null,0,0,null,null,null,false,null,null,null,1023,null);
    }

    public CardItem(@Nullable Enum<?> type, int iconRes, int colorRes, @NotNull String title, @NotNull String description,
                    @NotNull String buttonTitle, boolean remote, @NotNull String remoteIconUrl, @NotNull String remoteColor, @NotNull String remoteActionUrl) {
        this.type=type;
        this.iconRes = iconRes;
        this.colorRes = colorRes;
        this.title = title;
        this.description = description;
        this.buttonTitle=buttonTitle;
        this.remote=remote;
        this.remoteIconUrl=remoteIconUrl;
        this.remoteColor=remoteColor;
        this.remoteActionUrl=remoteActionUrl;
    }

    // Each set bit of mask replaces the matching argument with its default
    public CardItem(Enum type, int iconRes, int colorRes, String title, String description,
                                   String buttonTitle, boolean remote, String remoteIconUrl, String remoteColor,
                                   String remoteActionUrl, int mask, DefaultConstructorMarker constructorMarker) {
        // Worked example: mask 24 sets bits 8 and 16, so title and description become "" while the
        // other eight arguments pass through unchanged. The marker parameter is not read; it only
        // keeps this signature apart from the ten-argument one.
        this(
                (mask & 1) != 0 ? null : type,
                (mask & 2) != 0 ? 0 : iconRes,
                (mask & 4) != 0 ? 0 : colorRes,
                (mask & 8) != 0 ? "" : title,
                (mask & 16) != 0 ? "" : description,
                (mask & 32) != 0 ? "" : buttonTitle,
                (mask & 64) != 0 ? false : remote,
                (mask & 128) != 0 ? "" : remoteIconUrl,
                (mask & 256) != 0 ? "" : remoteColor,
                (mask & 512) != 0 ? "" : remoteActionUrl
        );
    }

    public final int getIconRes() {
        return this.iconRes;
    }

    public final int getColorRes() {
        return this.colorRes;
    }

    @NotNull
    public final String getTitle() {
        return this.title;
    }

    @NotNull
    public final String getDescription() {
        return this.description;
    }

    @NotNull
    public final String getButtonTitle() {
        return this.buttonTitle;
    }

    @Override
    public boolean equals(@Nullable Object other) {
        // A reference to the same object returns true at once; otherwise a different class or null
        // falls through to false.
        if (this != other) {
            if (other instanceof CardItem) {
                CardItem cardItem = (CardItem) other;
                // type and the strings go through Intrinsics.areEqual, a null-safe equals, while
                // the ints and the boolean use ==. Any field added to the class must be added here
                // and in hashCode to keep the two consistent.
                if (Intrinsics.areEqual(this.type, cardItem.type) && this.iconRes == cardItem.iconRes
                        && this.colorRes == cardItem.colorRes && Intrinsics.areEqual(this.title, cardItem.title)
                        && Intrinsics.areEqual(this.description, cardItem.description) && Intrinsics.areEqual(this.buttonTitle, cardItem.buttonTitle)
                        && this.remote == cardItem.remote && Intrinsics.areEqual(this.remoteIconUrl, cardItem.remoteIconUrl)
                        && Intrinsics.areEqual(this.remoteColor, cardItem.remoteColor) && Intrinsics.areEqual(this.remoteActionUrl, cardItem.remoteActionUrl)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    /**
     * Same value as getButtonTitle.
     */
    @NotNull
    public final String getLabel() {
        return this.buttonTitle;
    }

    /**
     * Same value as getDescription.
     */
    @NotNull
    public final String getSummary() {
        return this.description;
    }

    @Nullable
    public final Enum<?> getType() {
        return this.type;
    }

    /**
     * Folds the fields in declaration order as h = h*31 + fieldHash, with a null reference
     * counting as 0 and remote as 1 or 0. Example: a card from the no-arg constructor has a null
     * type, zero ints, false and empty strings (hash 0 each), so the result is 0.
     */
    @Override
    public int hashCode() {
        Enum<?> typeValue = this.type;
        int lastHash = 0;
        // This line covers type, iconRes and colorRes, then multiplies by 31 ready for title.
        int hash1 = (((typeValue != null ? typeValue.hashCode() : 0) * 31 + this.iconRes) * 31 + this.colorRes) * 31;
        String titleValue = this.title;
        int hash2 = (hash1 + (titleValue != null ? titleValue.hashCode() : 0)) * 31;
        String descriptionValue = this.description;
        int hash3 = (hash2 + (descriptionValue != null ? descriptionValue.hashCode() : 0)) * 31;
        String buttonTitleValue = this.buttonTitle;
        int hash4 = (hash3 + (buttonTitleValue != null ? buttonTitleValue.hashCode() : 0)) * 31;
        int remoteHash = this.remote ? 1 : 0;
        int hash5 = (hash4 + remoteHash) * 31;
        String remoteIconUrlValue = this.remoteIconUrl;
        int hash6 = (hash5 + (remoteIconUrlValue != null ? remoteIconUrlValue.hashCode() : 0)) * 31;
        String remoteColorValue = this.remoteColor;
        int hash7 = (hash6 + (remoteColorValue != null ? remoteColorValue.hashCode() : 0)) * 31;
        String remoteActionUrlValue = this.remoteActionUrl;
        // The last field is added without a trailing *31, so the multiplier count stays one less
        // than the field count.
        if (remoteActionUrlValue != null) {
            lastHash = remoteActionUrlValue.hashCode();
        }
        return hash7 + lastHash;
    }

    @NotNull
    public final String getRemoteActionUrl() {
        return this.remoteActionUrl;
    }

    @NotNull
    public final String getRemoteColor() {
        return this.remoteColor;
    }

    @NotNull
    public final String getRemoteIconUrl() {
        return this.remoteIconUrl;
    }

    /**
     * Same value as getTitle.
     */
    @NotNull
    public final String getHeading() {
        return this.title;
    }

    @Override
    @NotNull
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("CardItem(enum=");
        sb.append(this.type);
        sb.append(", icon=");
        sb.append(this.iconRes);
        sb.append(", color=");
        sb.append(this.colorRes);
        sb.append(", title=");
        sb.append(this.title);
        sb.append(", description=");
        sb.append(this.description);
        sb.append(", buttonTitle=");
        sb.append(this.buttonTitle);
        sb.append(", isRemote=");
        sb.append(this.remote);
        sb.append(", remoteIconUrl=");
        sb.append(this.remoteIconUrl);
        sb.append(", remoteColor=");
        sb.append(this.remoteColor);
        sb.append(", remoteActionUrl=");
        sb.append(this.remoteActionUrl);
        sb.append(")");
        return sb.toString();
    }
}
