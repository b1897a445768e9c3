/*
 * Builds the three emergency-withdrawal step fragments, in order, as a no-argument Kotlin
 * function. SaqueEmergencialActivity passes it to LazyKt.lazy, so the list is created once on that
 * activity's first getPages call.
 */
package br.com.velnemex.consultafgts.views.activities;

import app.saque.steps.EmergencyStep1Fragment;
import app.saque.steps.EmergencyWithdrawBaseFragment;
import app.saque.steps.SaqueStepThreeFragment;
import app.saque.steps.SaqueStepTwoFragment;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import java.util.List;

import org.jetbrains.annotations.NotNull;

/** Supplies the steps shown in the emergency withdrawal pager */
final class EmergencialPagesProvider extends Lambda<List<EmergencyWithdrawBaseFragment>>
    implements Function0<List<EmergencyWithdrawBaseFragment>> {
  /**
   * Single shared instance with no state; every invoke still returns a new list holding new
   * fragments.
   */
  public static final EmergencialPagesProvider INSTANCE = new EmergencialPagesProvider();

  EmergencialPagesProvider() {
    super(0);
  }

  @Override
  @NotNull public List<EmergencyWithdrawBaseFragment> invoke() {
    return CollectionsKt.listOf(
        new EmergencyWithdrawBaseFragment[] {
          new EmergencyStep1Fragment(), new SaqueStepTwoFragment(), new SaqueStepThreeFragment()
        });
  }
}
