/*
 * Builds the Recorder_fragment_ViewBinding that fills the fragment's view fields from the source,
 * and returns it as their Unbinder.
 */
package krt.com.zhyc.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class Recorder_fragment_ViewBinder implements ViewBinder<Recorder_fragment> {
  @Override public Unbinder bind(Finder finder, Recorder_fragment target, Object source) {
    return new Recorder_fragment_ViewBinding<>(target, finder, source);
  }
}
