/*
 * Builds the three birthday-withdrawal step fragments, in order, as a no-argument Kotlin function.
 * SaqueAniversarioActivity hands it to LazyKt.lazy, so the list is built on that activity's first
 * getPages call and then reused.
 */
package br.com.velnemex.consultafgts.views.activities;

import app.saque.steps.BirthdayStep1Fragment;
import app.saque.steps.BirthdayStep2Fragment;
import app.saque.steps.BirthdayStep3Fragment;
import app.saque.steps.BirthdayWithdrawBaseFragment;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import java.util.List;

import org.jetbrains.annotations.NotNull;

/** Supplies the steps shown in the birthday withdrawal pager */
final class AnniversaryPagesProvider extends Lambda<List<BirthdayWithdrawBaseFragment>>
    implements Function0<List<BirthdayWithdrawBaseFragment>> {
  /**
   * Shared instance with no state; each invoke still returns a new list of new fragments.
   */
  public static final AnniversaryPagesProvider INSTANCE = new AnniversaryPagesProvider();

  AnniversaryPagesProvider() {
    super(0);
  }

  @Override
  @NotNull public List<BirthdayWithdrawBaseFragment> invoke() {
    return CollectionsKt.listOf(
        new BirthdayWithdrawBaseFragment[] {
          new BirthdayStep1Fragment(), new BirthdayStep2Fragment(), new BirthdayStep3Fragment()
        });
  }
}
