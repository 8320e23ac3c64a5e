/*
 * Consumer for map entries that casts each accepted object to Map.Entry and passes it, along with
 * the captured fragment, LokaliseResources and list, to NumberBookingFragment.addVanityOption.
 */
package com.dalnevan.uae.fragment;

import com.lokalise.sdk.LokaliseResources;

import j$.util.function.Consumer$_CC;

import java.util.ArrayList;
import java.util.Map;
import java.util.function.Consumer;

public final class NumberBookingEntryConsumer implements Consumer {
   /**
    * Every accept call shares this same list reference, so any change that addVanityOption makes
    * to it is visible to the caller that supplied the list.
    */
   public final ArrayList entries;
   public final NumberBookingFragment fragment;
   public final LokaliseResources resources;

   public NumberBookingEntryConsumer(NumberBookingFragment fragment, LokaliseResources resources, ArrayList entries) {
      this.fragment = fragment;
      this.resources = resources;
      this.entries = entries;
   }

   public Consumer andThen(Consumer consumer) {
      return Consumer$_CC.$default$andThen(this, consumer);
   }

   @Override
   public final void accept(Object entry) {
      // An argument that is not a Map.Entry throws ClassCastException here, before the fragment is
      // reached.
      NumberBookingFragment.addVanityOption(this.fragment, this.resources, this.entries, (Map.Entry)entry);
   }
}
