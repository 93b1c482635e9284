package co.brasazo.qhtv.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * Binding entry for VideoDetailFragment: bind returns a VideoDetailFragment_ViewBinding that fills
 * its view fields and clears them on unbind.
 */
public final class VideoDetailFragment_ViewBinder implements ViewBinder<VideoDetailFragment> {
  @Override public Unbinder bind(Finder finder, VideoDetailFragment target, Object source) {
    return new VideoDetailFragment_ViewBinding<>(target, finder, source);
  }
}
