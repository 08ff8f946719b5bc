/*
 * Binds the web-view layout, whose FrameLayout root contains a FrameLayout named for video, a
 * TextView and a WebView, exposing each one as a final typed field. inflate creates the view tree
 * and passes it to bind, which finds all three children or throws a NullPointerException naming
 * the first one missing.
 */
package com.brirafen.courier.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.brirafen.courier.R;

public final class ActivityWebViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flVideoContainer;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final WebView webviewPolicy;

  private ActivityWebViewBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout flVideoContainer, @NonNull TextView tvContent,
      @NonNull WebView webviewPolicy) {
    this.rootView = rootView;
    this.flVideoContainer = flVideoContainer;
    this.tvContent = tvContent;
    this.webviewPolicy = webviewPolicy;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWebViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that root is the layout's own FrameLayout, then adds it to
    // parent by hand when asked; attachToParent true with a null parent throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.activity_web_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWebViewBinding bind(@NonNull View rootView) {
    int id;
    // The label lets any failed lookup jump straight to the error path, with id still set to the
    // ID that was not found.
    missingId: {
      id = R.id.flVideoContainer;
      FrameLayout flVideoContainer = (FrameLayout) rootView.findViewById(id);
      if (flVideoContainer == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = (TextView) rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.webview_policy;
      WebView webviewPolicy = (WebView) rootView.findViewById(id);
      if (webviewPolicy == null) {
        break missingId;
      }

      // Both the root and the video container are cast to FrameLayout, so the layout's top element
      // must be a FrameLayout as well.
      return new ActivityWebViewBinding((FrameLayout) rootView, flVideoContainer, tvContent,
          webviewPolicy);
    }
    // Only reached when a lookup returned null; the resource name makes the exception message
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
