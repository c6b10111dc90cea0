/*
 * Extends the Otto event bus so that an IllegalArgumentException from register or unregister is
 * logged as an error instead of reaching the caller. Both overrides catch it, use this class's
 * canonical name as the tag and the exception's toString as the text, and pass them through a
 * static helper that adds a suffix to the tag before writing through android Log.e.
 */
package com.telsavik.airtable.airtablebus.bus;

import android.util.Log;

import com.squareup.otto.Bus;
import com.squareup.otto.ThreadEnforcer;

import org.aspectj.runtime.internal.AroundClosure;

import unnamed.MobileProtectLogging;

public class AirtableBus extends Bus {

  // Woven logging advice: suffixes the log tag with "MP_ANDROID" before logging.
  private static final int unregisterLogAdvice(
      AirtableBus bus,
      String message,
      String s,
      MobileProtectLogging logging,
      String cls,
      String exception,
      AroundClosure closure) {
    // For example, tag com.telsavik.airtable.airtablebus.bus.AirtableBus is logged as
    // com.telsavik.airtable.airtablebus.bus.AirtableBusMP_ANDROID.
    return logUnregisterError(
        bus, new StringBuilder(String.valueOf(cls)).append("MP_ANDROID").toString(), exception);
  }

  private static final int registerLogAdvice(
      AirtableBus bus,
      String message,
      String s,
      MobileProtectLogging logging,
      String cls,
      String exception,
      AroundClosure closure) {
    return logRegisterError(
        bus, new StringBuilder(String.valueOf(cls)).append("MP_ANDROID").toString(), exception);
  }

  /**
   * Otto keeps the enforcer and checks it to decide which threads may use the bus.
   */
  public AirtableBus(ThreadEnforcer enforcer) {
    super(enforcer);
  }

  @Override
  @Deprecated
  public void unregister(Object obj) {
    // Only IllegalArgumentException is caught, so other runtime errors from Otto still propagate.
    try {
      super.unregister(obj);
    } catch (IllegalArgumentException e) {
      String tag =
          AirtableBus.class.getCanonicalName();
      String exceptionText = e.toString();
      unregisterLogAdvice(this, tag, exceptionText, MobileProtectLogging.aspectOf(), tag, exceptionText, null);
    }
  }

  private static final int logUnregisterError(AirtableBus bus, String message, String s) {
    return Log.e(message, s);
  }

  @Override
  public void register(Object obj) {
    // The caller cannot tell whether registration succeeded, because the failure only goes to the
    // log.
    try {
      super.register(obj);
    } catch (IllegalArgumentException e) {
      String tag =
          AirtableBus.class.getCanonicalName();
      String exceptionText = e.toString();
      registerLogAdvice(this, tag, exceptionText, MobileProtectLogging.aspectOf(), tag, exceptionText, null);
    }
  }

  private static final int logRegisterError(AirtableBus bus, String message, String s) {
    return Log.e(message, s);
  }
}
