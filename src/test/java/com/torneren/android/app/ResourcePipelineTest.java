/*
 * Inflates ToastBinding under Robolectric and checks that its toast_text view has both the fixed
 * id 0x7f0b05a7 and the generated R.id.toast_text, so the two must agree.
 */
package com.torneren.android.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.app.Application;
import android.view.LayoutInflater;
import org.robolectric.RuntimeEnvironment;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import torneren.android.feature_common.databinding.ToastBinding;

/** The resource table that aapt links is the one Robolectric loads, with the ids that public.xml pins. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ResourcePipelineTest {
  @Test
  public void bindingInflatesItsLayoutAndFindsViewsByPinnedIds() {
    ToastBinding binding = ToastBinding.inflate(LayoutInflater.from(RuntimeEnvironment.getApplication()));
    assertEquals(0x7f0b05a7, binding.toastText.getId());
    assertEquals(torneren.android.feature_common.R.id.toast_text, binding.toastText.getId());
    // assertSame requires that the root and toastLayoutRoot are the same view instance, not merely
    // equal ones.
    assertSame(binding.getRoot(), binding.toastLayoutRoot);
  }
}
