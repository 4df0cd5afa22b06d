// Stands in for the view binding generated from item_review.xml.
package com.braritor.backend.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.braritor.backend.R;

/**
 * Gives typed access to the item_review layout: a CardView root, one RatingBar and six TextViews.
 * Instances exist only through bind, which requires all seven children, so none of the public
 * fields is null.
 */
public final class ItemReviewBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final RatingBar rating;

  @NonNull
  public final TextView txtComment;

  @NonNull
  public final TextView txtDate;

  @NonNull
  public final TextView txtName;

  @NonNull
  public final TextView txtReply;

  @NonNull
  public final TextView txtTitle;

  @NonNull
  public final TextView txtVerified;

  /**
   * Private and unchecked. bind supplies the views only after confirming all of them exist.
   */
  private ItemReviewBinding(@NonNull CardView rootView, @NonNull RatingBar rating,
      @NonNull TextView txtComment, @NonNull TextView txtDate, @NonNull TextView txtName,
      @NonNull TextView txtReply, @NonNull TextView txtTitle, @NonNull TextView txtVerified) {
    this.rootView = rootView;
    this.rating = rating;
    this.txtComment = txtComment;
    this.txtDate = txtDate;
    this.txtName = txtName;
    this.txtReply = txtReply;
    this.txtTitle = txtTitle;
    this.txtVerified = txtVerified;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemReviewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not applied and the view is returned
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only helps build layout params. Attaching happens separately so that bind
    // receives the inflated CardView rather than the parent the inflater would otherwise return.
    View root = inflater.inflate(R.layout.item_review, parent, false);
    // A true flag with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks for the seven children in declaration order and stops at the first one that is absent.
   * A root that is not a CardView passes the lookups but throws ClassCastException at the cast.
   */
  @NonNull
  public static ItemReviewBinding bind(@NonNull View rootView) {
    // Updated before every lookup, so the error path can name exactly the id that was not found.
    int id;
    missingId: {
      id = R.id.rating;
      // Null means no view under rootView carries this id. A view with the id but of another type
      // fails here with ClassCastException.
      RatingBar rating = ViewBindings.findChildViewById(rootView, id);
      if (rating == null) {
        break missingId;
      }

      id = R.id.txtComment;
      TextView txtComment = ViewBindings.findChildViewById(rootView, id);
      if (txtComment == null) {
        break missingId;
      }

      id = R.id.txtDate;
      TextView txtDate = ViewBindings.findChildViewById(rootView, id);
      if (txtDate == null) {
        break missingId;
      }

      id = R.id.txtName;
      TextView txtName = ViewBindings.findChildViewById(rootView, id);
      if (txtName == null) {
        break missingId;
      }

      id = R.id.txtReply;
      TextView txtReply = ViewBindings.findChildViewById(rootView, id);
      if (txtReply == null) {
        break missingId;
      }

      id = R.id.txtTitle;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      id = R.id.txtVerified;
      TextView txtVerified = ViewBindings.findChildViewById(rootView, id);
      if (txtVerified == null) {
        break missingId;
      }

      return new ItemReviewBinding((CardView) rootView, rating, txtComment, txtDate, txtName,
          txtReply, txtTitle, txtVerified);
    }
    // Example: with rating and txtComment present but txtDate absent, the exception message ends
    // in the package name followed by :id/txtDate.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
