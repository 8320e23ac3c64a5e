/*
 * Holds typed references to the root and seventeen child views of the driver chat layout. inflate
 * builds the view tree, optionally attaches it to a parent, then passes the root to bind. bind
 * checks each id in a fixed order and, only when every view is present, builds the binding through
 * the private constructor. If any view is absent, bind throws a NullPointerException that names
 * the first missing id, so no partial binding exists.
 */
package com.dalnevan.uae.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalnevan.uae.R;

/**
 * The constructor is private, so bind is the only way to create an instance.
 */
public final class ActivityDriverChatBinding implements ViewBinding {
 /**
  * The view given to bind, cast to ConstraintLayout rather than found by id; getRoot returns it.
  */
 @NonNull
 private final ConstraintLayout rootLayout;

 /**
  * Camera, gallery and location actions are CardViews, not buttons, so the layout must declare
  * CardView for these ids or the cast in bind fails.
  */
 @NonNull
 public final CardView cameraButton;

 /**
  * Bound from the id chatActionsButtons, in the plural, although the field name is singular;
  * changing either name means updating the lookup in bind.
  */
 @NonNull
 public final ImageButton chatActionsButton;

 @NonNull
 public final ConstraintLayout chatActionsContainer;

 /**
  * Typed as AppCompatEditText, so the layout view must be that class or a subclass of it.
  */
 @NonNull
 public final AppCompatEditText chatMessageEdit;

 @NonNull
 public final ImageView closeImagePreviewButton;

 @NonNull
 public final TextView driverNameLabel;

 @NonNull
 public final LinearLayout emptyChatContainer;

 @NonNull
 public final CardView galleryButton;

 @NonNull
 public final FrameLayout imagePreviewContainer;

 @NonNull
 public final LinearLayout chatBoxLayout;

 @NonNull
 public final CardView locationButton;

 @NonNull
 public final TextView noteLabel;

 @NonNull
 public final ImageView previewImage;

 /**
  * Found by id recycler_chat; the binding does not set an adapter or layout manager.
  */
 @NonNull
 public final RecyclerView chatRecyclerView;

 @NonNull
 public final Button sendMessageButton;

 @NonNull
 public final Toolbar toolbar;

 @NonNull
 public final TextView typingIndicator;

 /**
  * Only stores references; bind has rejected null for every argument before this runs.
  */
 private ActivityDriverChatBinding(@NonNull ConstraintLayout rootLayout,
     @NonNull CardView cameraButton, @NonNull ImageButton chatActionsButton,
     @NonNull ConstraintLayout chatActionsContainer, @NonNull AppCompatEditText chatMessageEdit,
     @NonNull ImageView closeImagePreviewButton, @NonNull TextView driverNameLabel,
     @NonNull LinearLayout emptyChatContainer, @NonNull CardView galleryButton,
     @NonNull FrameLayout imagePreviewContainer, @NonNull LinearLayout chatBoxLayout,
     @NonNull CardView locationButton, @NonNull TextView noteLabel, @NonNull ImageView previewImage,
     @NonNull RecyclerView chatRecyclerView, @NonNull Button sendMessageButton,
     @NonNull Toolbar toolbar, @NonNull TextView typingIndicator) {
   this.rootLayout = rootLayout;
   this.cameraButton = cameraButton;
   this.chatActionsButton = chatActionsButton;
   this.chatActionsContainer = chatActionsContainer;
   this.chatMessageEdit = chatMessageEdit;
   this.closeImagePreviewButton = closeImagePreviewButton;
   this.driverNameLabel = driverNameLabel;
   this.emptyChatContainer = emptyChatContainer;
   this.galleryButton = galleryButton;
   this.imagePreviewContainer = imagePreviewContainer;
   this.chatBoxLayout = chatBoxLayout;
   this.locationButton = locationButton;
   this.noteLabel = noteLabel;
   this.previewImage = previewImage;
   this.chatRecyclerView = chatRecyclerView;
   this.sendMessageButton = sendMessageButton;
   this.toolbar = toolbar;
   this.typingIndicator = typingIndicator;
 }

 @Override
 @NonNull
 public ConstraintLayout getRoot() {
   return rootLayout;
 }

 @NonNull
 public static ActivityDriverChatBinding inflate(@NonNull LayoutInflater inflater) {
   return inflate(inflater, null, false);
 }

 /**
  * When attachToParent is true, parent must not be null because addView is called on it.
  */
 @NonNull
 public static ActivityDriverChatBinding inflate(@NonNull LayoutInflater inflater,
     @Nullable ViewGroup parent, boolean attachToParent) {
   // The layout is inflated without attaching, so the returned view is the layout root and not the
   // parent. That is the view bind expects; attaching happens in the next step.
   View root = inflater.inflate(R.layout.activity_driver_chat, parent, false);
   if (attachToParent) {
     parent.addView(root);
   }
   return bind(root);
 }

 /**
  * rootView must be a ConstraintLayout whose descendants hold the seventeen ids below. The search
  * covers only its children and their subtrees, so an id on rootView itself is never matched.
  */
 @NonNull
 public static ActivityDriverChatBinding bind(@NonNull View rootView) {
   // Each lookup leaves the block with the id of the first missing view.
   int id;
   // A failed check breaks out of this block with id holding the id that was not found; the code
   // after the block reports it.
   missingId: {
     id = R.ViewIds.cameraButton;
     CardView cameraButton = ViewBindings.findChildViewById(rootView, id);
     if (cameraButton == null) {
       break missingId;
     }

     // Order matters for the error reported: if both chatActionsButtons and galleryButton were
     // absent, the message names chatActionsButtons, because it is checked first and the search
     // stops there.
     id = R.ViewIds.chatActionsButtons;
     ImageButton chatActionsButton = ViewBindings.findChildViewById(rootView, id);
     if (chatActionsButton == null) {
       break missingId;
     }

     id = R.ViewIds.chatActionsContainer;
     ConstraintLayout chatActionsContainer = ViewBindings.findChildViewById(rootView, id);
     if (chatActionsContainer == null) {
       break missingId;
     }

     id = R.ViewIds.chatMessageEdit;
     AppCompatEditText chatMessageEdit = ViewBindings.findChildViewById(rootView, id);
     if (chatMessageEdit == null) {
       break missingId;
     }

     id = R.ViewIds.closeImagePreviewButton;
     ImageView closeImagePreviewButton = ViewBindings.findChildViewById(rootView, id);
     if (closeImagePreviewButton == null) {
       break missingId;
     }

     id = R.ViewIds.driverNameLabel;
     TextView driverNameLabel = ViewBindings.findChildViewById(rootView, id);
     if (driverNameLabel == null) {
       break missingId;
     }

     id = R.ViewIds.emptyChatContainer;
     LinearLayout emptyChatContainer = ViewBindings.findChildViewById(rootView, id);
     if (emptyChatContainer == null) {
       break missingId;
     }

     id = R.ViewIds.galleryButton;
     CardView galleryButton = ViewBindings.findChildViewById(rootView, id);
     if (galleryButton == null) {
       break missingId;
     }

     id = R.ViewIds.imagePreviewContainer;
     FrameLayout imagePreviewContainer = ViewBindings.findChildViewById(rootView, id);
     if (imagePreviewContainer == null) {
       break missingId;
     }

     id = R.ViewIds.layout_chat_box;
     LinearLayout chatBoxLayout = ViewBindings.findChildViewById(rootView, id);
     if (chatBoxLayout == null) {
       break missingId;
     }

     id = R.ViewIds.locationButton;
     CardView locationButton = ViewBindings.findChildViewById(rootView, id);
     if (locationButton == null) {
       break missingId;
     }

     id = R.ViewIds.noteLabel;
     TextView noteLabel = ViewBindings.findChildViewById(rootView, id);
     if (noteLabel == null) {
       break missingId;
     }

     id = R.ViewIds.previewImage;
     ImageView previewImage = ViewBindings.findChildViewById(rootView, id);
     if (previewImage == null) {
       break missingId;
     }

     id = R.ViewIds.recycler_chat;
     RecyclerView chatRecyclerView = ViewBindings.findChildViewById(rootView, id);
     if (chatRecyclerView == null) {
       break missingId;
     }

     id = R.ViewIds.sendMessageButton;
     Button sendMessageButton = ViewBindings.findChildViewById(rootView, id);
     if (sendMessageButton == null) {
       break missingId;
     }

     id = R.ViewIds.toolbar_actionbar;
     Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
     if (toolbar == null) {
       break missingId;
     }

     id = R.ViewIds.typingIndicator;
     TextView typingIndicator = ViewBindings.findChildViewById(rootView, id);
     if (typingIndicator == null) {
       break missingId;
     }

     // Reached only when all seventeen lookups return non-null; the cast throws ClassCastException
     // if the root is not a ConstraintLayout.
     return new ActivityDriverChatBinding((ConstraintLayout) rootView, cameraButton,
         chatActionsButton, chatActionsContainer, chatMessageEdit, closeImagePreviewButton,
         driverNameLabel, emptyChatContainer, galleryButton, imagePreviewContainer, chatBoxLayout,
         locationButton, noteLabel, previewImage, chatRecyclerView, sendMessageButton, toolbar,
         typingIndicator);
   }
   // The numeric id becomes its resource name, for example one ending in id/typingIndicator when
   // that view is the first one missing.
   String missingId = rootView.getResources().getResourceName(id);
   throw new NullPointerException("Missing required view with ID: ".concat(missingId));
 }
}
