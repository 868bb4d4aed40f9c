/*
 * Publishes a set of tracking identifiers to two analytics SDKs, AppLog and Adjust.
 * registerDataObserver installs an AppLog observer whose ID callbacks feed device, install and
 * session IDs into reportIdentifiers, which hands them to sendIdentifiers. sendIdentifiers pairs
 * each value with a key from StringDecoder.decode and adds AppLog's own user unique ID as a fifth
 * pair. It then logs an AppLog event only for one matching event ID, and registers each non-empty
 * value as an Adjust session callback parameter. Nothing flows back until registerDataObserver has
 * been called.
 */
package com.brisarel.app.analytics;

import android.os.Bundle;

import com.adjust.sdk.Adjust;
import com.bytedance.applog.AppLog;
import com.bytedance.applog.IDataObserver;
import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.jvm.internal.Intrinsics;
import com.brisarel.app.text.StringDecoder;

import org.json.JSONObject;

public final class AnalyticsReporter {
   /**
    * Plain pass-through to sendIdentifiers, so callers and the observer share a single entry
    * point.
    */
   public static final void reportIdentifiers(String eventID, String deviceID, String userUniqueID, String sessionID) {
      sendIdentifiers(eventID, deviceID, userUniqueID, sessionID);
   }

   public static final void sendIdentifiers(String eventID, String deviceID, String userUniqueID,
                                       String sessionID) {
      // Each value is paired with its own decoded key, and all five pairs are reused for both the
      // AppLog bundle and the Adjust parameters.
      Pair<String, String> pair = TuplesKt.to(StringDecoder.decode(new byte[]{}, new byte[]{}), eventID);
      Pair<String, String> pair2 = TuplesKt.to(StringDecoder.decode(new byte[]{}, new byte[]{}), deviceID);
      Pair<String, String> pair3 = TuplesKt.to(StringDecoder.decode(new byte[]{}, new byte[]{}), userUniqueID);
      Pair<String, String> pair4 = TuplesKt.to(StringDecoder.decode(new byte[]{}, new byte[]{}), sessionID);
      Pair<String, String> pair5 = TuplesKt.to(StringDecoder.decode(new byte[]{}, new byte[]{}), AppLog.getUserUniqueID());

      // The AppLog event is sent only when eventID equals this decoded value; any other event ID
      // skips the bundle but still reaches the Adjust steps below.
      if(Intrinsics.areEqual(StringDecoder.decode(new byte[]{},
               new byte[]{}), eventID)) {
         String eventName = StringDecoder.decode(new byte[]{}, new byte[]{});
         Bundle bundle = new Bundle();

         // All five pairs go into the bundle even when a value is empty, unlike the Adjust steps,
         // which filter empty values out.
         putPair(bundle, pair);
         putPair(bundle, pair2);
         putPair(bundle, pair3);
         putPair(bundle, pair4);
         putPair(bundle, pair5);

         AppLog.onEventV3(eventName, bundle);
      }

      // A pair is nulled out when its value is empty, so only non-empty values become Adjust
      // parameters. For example, a sessionID of "" adds nothing for that key.
      int length = ((CharSequence)pair2.getSecond()).length();
      boolean hasDeviceID = length > 0;
      pair2 = hasDeviceID ? pair2 : null;
      if(pair2 != null) {
         Adjust.addSessionCallbackParameter(pair2.getFirst(), pair2.getSecond());
      }

      int length2 = ((CharSequence)pair3.getSecond()).length();
      boolean hasUserID = length2 > 0;
      pair3 = hasUserID ? pair3 : null;
      if(pair3 != null) {
         Adjust.addSessionCallbackParameter(pair3.getFirst(), pair3.getSecond());
      }

      int length3 = ((CharSequence)pair4.getSecond()).length();
      boolean hasSessionID = length3 > 0;
      pair4 = hasSessionID ? pair4 : null;
      if(pair4 != null) {
         Adjust.addSessionCallbackParameter(pair4.getFirst(), pair4.getSecond());
      }

      // The user unique ID comes from AppLog rather than from a parameter, so it is checked for
      // null here before its length is read; a null value throws with the decoded message.
      Object value3rd = pair5.getSecond();
      Intrinsics.checkNotNull(value3rd, StringDecoder.decode(new byte[]{},
         new byte[]{}));
      int length4 = ((CharSequence)value3rd).length();

      // bool: check if it's a pair (not null) - it's a pair if there is already a value, null if it has no value
      boolean hasUserUniqueID = length4 > 0;
      pair5 = hasUserUniqueID ? pair5 : null;
      if(pair5 != null) {
         Adjust.addSessionCallbackParameter(pair5.getFirst(), pair5.getSecond());
      }

   }

   /**
    * The observer is registered on every call; calling this twice adds a second observer, and each
    * ID callback would then be reported twice.
    */
   public static final void registerDataObserver() {
      IDataObserver observer = new IDataObserver() {
         @Override
         public void onIdLoaded(String deviceID, String installID, String sessionID) {
            Intrinsics.checkNotNullParameter(deviceID,
                StringDecoder.decode(new byte[]{}, new byte[]{}));
            Intrinsics.checkNotNullParameter(installID, StringDecoder.decode(new byte[]{},
               new byte[]{}));
            Intrinsics.checkNotNullParameter(sessionID, StringDecoder.decode(new byte[]{},
               new byte[]{}));
            AnalyticsReporter.reportIdentifiers(
               StringDecoder.decode(new byte[]{}, new byte[]{}),
               deviceID, installID, sessionID);
         }

         @Override
         public void onRemoteIdGet(boolean success, String deviceID, String newDeviceID, String installID, String newInstallID, String sessionID, String newSessionID) {
            Intrinsics.checkNotNullParameter(newDeviceID,
               StringDecoder.decode(new byte[]{}, new byte[]{}));
            Intrinsics.checkNotNullParameter(installID, StringDecoder.decode(new byte[]{},
               new byte[]{}));
            Intrinsics.checkNotNullParameter(newInstallID, StringDecoder.decode(new byte[]{},
               new byte[]{}));
            Intrinsics.checkNotNullParameter(sessionID, StringDecoder.decode(new byte[]{},
               new byte[]{}));
            Intrinsics.checkNotNullParameter(newSessionID, StringDecoder.decode(new byte[]{},
               new byte[]{}));
            AnalyticsReporter.reportIdentifiers(
               StringDecoder.decode(new byte[]{}, new byte[]{}),
               newDeviceID, newInstallID, newSessionID);
         }

         @Override
         public void onAbVidsChange(String vids, String extvids) {
            Intrinsics.checkNotNullParameter(vids, StringDecoder.decode(new byte[]{}, new byte[]{}));
            Intrinsics.checkNotNullParameter(extvids, StringDecoder.decode(new byte[]{},
               new byte[]{}));
         }

         @Override
         public void onRemoteConfigGet(boolean success, JSONObject settings) {
         }

         @Override
         public void onRemoteAbConfigGet(boolean success, JSONObject abConfig) {
            Intrinsics.checkNotNullParameter(abConfig,
                StringDecoder.decode(new byte[]{}, new byte[]{}));
         }
      };

      AppLog.addDataObserver(observer);
   }

   /**
    * The pair's first value becomes the bundle key and its second the string value.
    */
   public static final void putPair(Bundle bundle, Pair<String, String> pair) {
      bundle.putString(pair.getFirst(), pair.getSecond());
   }
}
