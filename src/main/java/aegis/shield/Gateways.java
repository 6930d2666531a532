/*
 * Builds the gateway the plugin uses, or a fallback that reports itself unavailable, and routes
 * its strings and the fallback's State and String lookups through lazily linked call sites. Each
 * private helper owns one slot of the shared Linkage.cells array. On first use it resolves a
 * bootstrap handle, asks it for a CallSite, caches the outcome with keep, and then invokes the
 * site's target with invokeExact. Bootstrap handles are cached in slots of their own, so a helper
 * such as stateForCheck first fills the getterBootstrap slot and then its own. A failed link is
 * cached as a LinkageError and rethrown on every later call, so no slot is retried.
 */
package aegis.shield;

import dev.audismp.aegishider.AegishiderPlugin;

import java.lang.invoke.CallSite;
import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.lang.invoke.WrongMethodTypeException;
import java.util.concurrent.atomic.AtomicReferenceArray;

import org.bukkit.entity.Player;

/**
 * All outside entry is through create; everything else is private linking code, so slot numbers
 * and helper order matter only inside this class.
 */
public final class Gateways {
   private Gateways() {
   }

   /**
    * Builds the gateway. It returns an UnavailableGateway instead of throwing when the required
    * plugin is not loaded, or when constructing PacketGateway fails for any reason.
    */
   public static Gateway create(AegishiderPlugin plugin, Metrics metrics, BlockIdMapper mapper, BlockIndex index, Viewers viewers,
         EntityTracker entities) {
      // The plugin name is assembled from two linked pieces, prefix first. A null from the plugin
      // manager means that plugin is not loaded, so PacketGateway is never constructed.
      if (plugin.getServer().getPluginManager().getPlugin(pluginNamePrefix().concat(pluginNameSuffix())) == null) {
         // Reached only when the lookup returns null. The three message pieces are linked and
         // called left to right: prefix, then middle, then suffix. A failure in any of them, like
         // one in the plugin-name helpers above, is not caught in create and propagates to the
         // caller.
         return new Gateways.UnavailableGateway(messagePrefix().concat(messageMiddle()).concat(messageSuffix()));
      } else {
         // Any Throwable from PacketGateway's constructor, including errors, is turned into an
         // unavailable gateway. The error's string form is carried as the reason.
         try {
            return new PacketGateway(plugin, metrics, mapper, index, viewers, entities);
         } catch (Throwable error) {
            return new Gateways.UnavailableGateway(messageWithDetail(String.valueOf(error)));
         }
      }
   }

   /**
    * Links slot 0 once. siteBootstrap supplies the handle, and the site's type must be
    * stringSupplierType, a call with no arguments that returns String. siteBootstrap runs inside
    * the try, so if its own slot holds a failure, that LinkageError is caught here and cached in
    * slot 0 as well.
    */
   private static String pluginNameSuffix() {
      Gateways.Linkage linkage = Gateways.Linkage.cells.get(0);
      if (linkage == null) {
         try {
            linkage = Gateways.Linkage.keep(0, Gateways.Linkage.site(siteBootstrap(), MethodHandles.lookup(), "s", stringSupplierType(), "3:d8Oa8zZbdsZ-aGFBisp9Ew1vD-CepOHukMvOhWqVPPM"), null);
         } catch (LinkageError error) {
            // Caching the failure means every later call rethrows this same error without running
            // the bootstrap again.
            linkage = Gateways.Linkage.keep(0, null, error);
         }
      }

      try {
         // The (String) cast is part of invokeExact's call type. With a different cast or argument
         // list the call would no longer match the target type ()String and would throw
         // WrongMethodTypeException, which pass rethrows unchanged.
         return (String)((CallSite)linkage.get()).getTarget().invokeExact();
      } catch (Throwable thrown) {
         // pass never returns; the throw in front of it only tells the compiler that the method
         // ends here.
         throw Gateways.Linkage.pass(thrown);
      }
   }

   /**
    * Slot 1 caches the static method named site on class i, found with siteBootstrapType. Both
    * plugin-name helpers and the three message-piece helpers share this one lookup.
    */
   private static MethodHandle siteBootstrap() {
      Gateways.Linkage linkage = Gateways.Linkage.cells.get(1);
      if (linkage == null) {
         try {
            linkage = Gateways.Linkage.keep(1, MethodHandles.lookup().findStatic(i.class, "site", siteBootstrapType()), null);
         } catch (ReflectiveOperationException error) {
            // failure turns the checked lookup exception into a LinkageError, so the slot can
            // store it and callers can catch it as a linkage problem.
            linkage = Gateways.Linkage.keep(1, null, Gateways.Linkage.failure(error));
         } catch (LinkageError error) {
            linkage = Gateways.Linkage.keep(1, null, error);
         }
      }

      // Once the lookup has failed, this throws the cached error on every call.
      return (MethodHandle)linkage.get();
   }

   /**
    * Four parameters: lookup, name, type and one extra String. They match the argument list each
    * string helper passes to Linkage.site.
    */
   private static MethodType siteBootstrapType() {
      Class<?>[] parameters = new Class<?>[]{MethodHandles.Lookup.class, String.class, MethodType.class, String.class};
      return MethodType.methodType(CallSite.class, parameters);
   }

   private static MethodType stringSupplierType() {
      Class<?>[] parameters = new Class<?>[0];
      return MethodType.methodType(String.class, parameters);
   }

   private static String pluginNamePrefix() {
      Gateways.Linkage linkage = Gateways.Linkage.cells.get(2);
      if (linkage == null) {
         try {
            // Shares slot 1 with pluginNameSuffix, so whichever of the two runs first performs the
            // bootstrap lookup.
            linkage = Gateways.Linkage.keep(2, Gateways.Linkage.site(siteBootstrap(), MethodHandles.lookup(), "s", stringSupplierType(), "3:EK1uBfRkhbdfeMZNdEiyl5ObU-GZE_7cFv8Rr8OqOQUiHcMe"), null);
         } catch (LinkageError error) {
            linkage = Gateways.Linkage.keep(2, null, error);
         }
      }

      try {
         return (String)((CallSite)linkage.get()).getTarget().invokeExact();
      } catch (Throwable thrown) {
         throw Gateways.Linkage.pass(thrown);
      }
   }

   private static String messageSuffix() {
      Gateways.Linkage linkage = Gateways.Linkage.cells.get(3);
      if (linkage == null) {
         try {
            linkage = Gateways.Linkage.keep(3, Gateways.Linkage.site(siteBootstrap(), MethodHandles.lookup(), "s", stringSupplierType(), "3:PJFHJKSLKk3VyUqHd0jRupp50g0SPoqYPHBJXYBfEEQ3i5zNpfoFupkZ0r4"), null);
         } catch (LinkageError error) {
            linkage = Gateways.Linkage.keep(3, null, error);
         }
      }

      try {
         return (String)((CallSite)linkage.get()).getTarget().invokeExact();
      } catch (Throwable thrown) {
         throw Gateways.Linkage.pass(thrown);
      }
   }

   private static String messageMiddle() {
      Gateways.Linkage linkage = Gateways.Linkage.cells.get(4);
      if (linkage == null) {
         try {
            linkage = Gateways.Linkage.keep(4, Gateways.Linkage.site(siteBootstrap(), MethodHandles.lookup(), "s", stringSupplierType(), "3:rADa9ZXfLM3xw9lctySQ2yndN68MDKmkJ6Z0PYlN_-k"), null);
         } catch (LinkageError error) {
            linkage = Gateways.Linkage.keep(4, null, error);
         }
      }

      try {
         return (String)((CallSite)linkage.get()).getTarget().invokeExact();
      } catch (Throwable thrown) {
         throw Gateways.Linkage.pass(thrown);
      }
   }

   /**
    * messagePrefix, messageMiddle and messageSuffix use slots 5, 4 and 3. create calls them in
    * that order, so slot 5 is linked first.
    */
   private static String messagePrefix() {
      Gateways.Linkage linkage = Gateways.Linkage.cells.get(5);
      if (linkage == null) {
         try {
            linkage = Gateways.Linkage.keep(5, Gateways.Linkage.site(siteBootstrap(), MethodHandles.lookup(), "s", stringSupplierType(), "3:zQAgDlPw1NVr1LyKjSnkPiHh5ndfzdd0BM5XNlWd7r2dKoT4kfsOTnKJM9c"), null);
         } catch (LinkageError error) {
            linkage = Gateways.Linkage.keep(5, null, error);
         }
      }

      try {
         return (String)((CallSite)linkage.get()).getTarget().invokeExact();
      } catch (Throwable thrown) {
         throw Gateways.Linkage.pass(thrown);
      }
   }

   /**
    * Unlike the other string helpers, this links through concatBootstrap with the name
    * makeConcatWithConstants and the type (String)String, so the site takes the detail text as its
    * one argument.
    */
   private static String messageWithDetail(String detail) {
      Gateways.Linkage linkage = Gateways.Linkage.cells.get(6);
      if (linkage == null) {
         try {
            linkage = Gateways.Linkage.keep(6, Gateways.Linkage.site(concatBootstrap(), MethodHandles.lookup(), "makeConcatWithConstants", stringToStringType(), "3:1ZoY7_o-LxYDnKMpRTtP0yUwwu8uZ7ZgRNFkNb4YYQ3pDTiZG8LE4k70YgDpn2F77KKXS6j94aRp"), null);
         } catch (LinkageError error) {
            linkage = Gateways.Linkage.keep(6, null, error);
         }
      }

      try {
         // detail must be statically a String for invokeExact to match (String)String. create
         // passes String.valueOf(error), which is never null.
         return (String)((CallSite)linkage.get()).getTarget().invokeExact(detail);
      } catch (Throwable thrown) {
         throw Gateways.Linkage.pass(thrown);
      }
   }

   /**
    * Slot 7 caches the static method concat on class i. Its type ends in Object[], one parameter
    * more than siteBootstrapType.
    */
   private static MethodHandle concatBootstrap() {
      Gateways.Linkage linkage = Gateways.Linkage.cells.get(7);
      if (linkage == null) {
         try {
            linkage = Gateways.Linkage.keep(7, MethodHandles.lookup().findStatic(i.class, "concat", concatBootstrapType()), null);
         } catch (ReflectiveOperationException error) {
            linkage = Gateways.Linkage.keep(7, null, Gateways.Linkage.failure(error));
         } catch (LinkageError error) {
            linkage = Gateways.Linkage.keep(7, null, error);
         }
      }

      return (MethodHandle)linkage.get();
   }

   private static MethodType concatBootstrapType() {
      Class<?>[] parameters = new Class<?>[]{MethodHandles.Lookup.class, String.class, MethodType.class, String.class, Object[].class};
      return MethodType.methodType(CallSite.class, parameters);
   }

   private static MethodType stringToStringType() {
      Class<?>[] parameters = new Class<?>[]{String.class};
      return MethodType.methodType(String.class, parameters);
   }

   /**
    * Fallback returned by create. It starts in State.UNAVAILABLE with a fixed reason, reports zero
    * counts, reports itself inactive, and fetches its State and String values through the linked
    * helpers below.
    */
   private static final class UnavailableGateway implements Gateway {
      /**
       * Set once by the constructor. status and detail obtain their String part through slots 16
       * and 19, not by naming this field.
       */
      public final String reason;
      /**
       * Volatile, so a state written by reset on one thread is seen by readers on other threads.
       */
      public volatile Gateway.State state;

      /**
       * State is written before reason, and both are set before create hands the object out.
       */
      private UnavailableGateway(String reason) {
         this.state = Gateway.State.UNAVAILABLE;
         this.reason = reason;
      }

      public boolean isActive() {
         byte mask = 1;
         // (31372 ^ 1) ^ (31372 ^ 1) is 0, so this always returns false; the mask cancels out
         // whatever its value.
         return (31372 ^ mask ^ (31372 ^ mask)) != 0;
      }

      public boolean isUnavailable() {
         byte mask = 3;
         // Compares by reference the State obtained from this gateway through slot 8 with the
         // State supplied by slot 10. If they are equal, (28917 ^ 3) ^ (28916 ^ 3) = 28917 ^ 28916
         // = 1, giving true. If not, (9553 ^ 3) ^ (9553 ^ 3) = 0, giving false.
         return stateForCheck(this) == comparedState() ? (28917 ^ mask ^ (28916 ^ mask)) != 0 : (9553 ^ mask ^ (9553 ^ mask)) != 0;
      }

      public Gateway.State state() {
         // Goes through slot 12, not slot 8, although both link a getter of the same type with
         // getterBootstrap.
         return currentState(this);
      }

      public String status() {
         // String.valueOf turns a null State into the text null instead of throwing, before both
         // parts go to joinStatus.
         return joinStatus(String.valueOf(stateForStatus(this)), reasonForStatus(this));
      }

      public int entityCount() {
         byte mask = 1;
         // (18113 ^ 1) ^ (18113 ^ 1) cancels to 0, so the count is always zero.
         return 18113 ^ mask ^ (18113 ^ mask);
      }

      public String detail() {
         return joinDetail(String.valueOf(stateForDetail(this)), reasonForDetail(this));
      }

      public void m145() {
      }

      public int listenerCount() {
         byte mask = 2;
         // (2252 ^ 2) ^ (2252 ^ 2) cancels to 0, so this always returns zero.
         return 2252 ^ mask ^ (2252 ^ mask);
      }

      public String textFor(Player player) {
         // The player is not used; every caller gets the same text from slot 20.
         return descriptor();
      }

      public int m120() {
         byte mask = 3;
         // (-2872 ^ 3) ^ (-2872 ^ 3) cancels to 0, so this always returns zero.
         return -2872 ^ mask ^ (-2872 ^ mask);
      }

      public long packetCount() {
         return 0L;
      }

      public void reset() {
         // The new state is read from a linked static, so what reset resets to is decided by that
         // link, not by the constructor.
         setState(this, resetState());
      }

      public void stop() {
      }

      /**
       * Links slot 8 through getterBootstrap with seven arguments. arguments[2] is
       * stateGetterType, so Linkage.site rejects any site whose target is not
       * (UnavailableGateway)State.
       */
      private static Gateway.State stateForCheck(Gateways.UnavailableGateway gateway) {
         Gateways.Linkage linkage = Gateways.Linkage.cells.get(8);
         if (linkage == null) {
            try {
               linkage = Gateways.Linkage.keep(8, Gateways.Linkage.site(getterBootstrap(), MethodHandles.lookup(), "f", stateGetterType(), Gateways.UnavailableGateway.class, "3:SasvFJqv3NkLnWbGu8VzctlMRxDWBF7u5HMFHxqkKNw", "3:8Rud6zskwncMfUVWtebKU9lijQiOh5omMjFlPzKbVSpv7_3QTn61R78fiNi0", i.class), null);
            } catch (LinkageError error) {
               linkage = Gateways.Linkage.keep(8, null, error);
            }
         }

         try {
            return (Gateway.State)((CallSite)linkage.get()).getTarget().invokeExact(gateway);
         } catch (Throwable thrown) {
            throw Gateways.Linkage.pass(thrown);
         }
      }

      /**
       * Slot 9 holds one lookup of c.m211, shared by the getters in slots 8, 12, 15, 16, 18 and
       * 19. It is resolved once, whichever of them links first.
       */
      private static MethodHandle getterBootstrap() {
         Gateways.Linkage linkage = Gateways.Linkage.cells.get(9);
         if (linkage == null) {
            try {
               linkage = Gateways.Linkage.keep(9, MethodHandles.lookup().findStatic(c.class, "m211", fieldBootstrapType()), null);
            } catch (ReflectiveOperationException error) {
               linkage = Gateways.Linkage.keep(9, null, Gateways.Linkage.failure(error));
            } catch (LinkageError error) {
               linkage = Gateways.Linkage.keep(9, null, error);
            }
         }

         return (MethodHandle)linkage.get();
      }

      /**
       * Seven parameters: lookup, name and type, then a Class, two Strings and another Class. They
       * match the arguments the getter, static-getter and setter helpers pass.
       */
      private static MethodType fieldBootstrapType() {
         Class<?>[] parameters = new Class<?>[]{MethodHandles.Lookup.class, String.class, MethodType.class, Class.class, String.class, String.class, Class.class};
         return MethodType.methodType(CallSite.class, parameters);
      }

      private static MethodType stateGetterType() {
         Class<?>[] parameters = new Class<?>[]{Gateways.UnavailableGateway.class};
         return MethodType.methodType(Gateway.State.class, parameters);
      }

      /**
       * Takes no receiver. The site type is stateSupplierType, ()State, linked through
       * staticGetterBootstrap with Gateway.State.class as the class argument.
       */
      private static Gateway.State comparedState() {
         Gateways.Linkage linkage = Gateways.Linkage.cells.get(10);
         if (linkage == null) {
            try {
               linkage = Gateways.Linkage.keep(10, Gateways.Linkage.site(staticGetterBootstrap(), MethodHandles.lookup(), "g", stateSupplierType(), Gateway.State.class, "3:krMmzJyQhmWPvAv_Xyx6M04gkC7dZJesxNUhA0Cvi239PA", "3:N9FFFe9ITGVJRHK4OSAjnvyQ1Q-QD0cZuGxZ5_tbBBIuTWtFBKe-6T0QD183", i.class), null);
            } catch (LinkageError error) {
               linkage = Gateways.Linkage.keep(10, null, error);
            }
         }

         try {
            return (Gateway.State)((CallSite)linkage.get()).getTarget().invokeExact();
         } catch (Throwable thrown) {
            throw Gateways.Linkage.pass(thrown);
         }
      }

      /**
       * Slot 11 caches c.m213 with the same seven-parameter type as getterBootstrap. comparedState
       * and resetState share it.
       */
      private static MethodHandle staticGetterBootstrap() {
         Gateways.Linkage linkage = Gateways.Linkage.cells.get(11);
         if (linkage == null) {
            try {
               linkage = Gateways.Linkage.keep(11, MethodHandles.lookup().findStatic(c.class, "m213", fieldBootstrapType()), null);
            } catch (ReflectiveOperationException error) {
               linkage = Gateways.Linkage.keep(11, null, Gateways.Linkage.failure(error));
            } catch (LinkageError error) {
               linkage = Gateways.Linkage.keep(11, null, error);
            }
         }

         return (MethodHandle)linkage.get();
      }

      private static MethodType stateSupplierType() {
         Class<?>[] parameters = new Class<?>[0];
         return MethodType.methodType(Gateway.State.class, parameters);
      }

      private static Gateway.State currentState(Gateways.UnavailableGateway gateway) {
         Gateways.Linkage linkage = Gateways.Linkage.cells.get(12);
         if (linkage == null) {
            try {
               linkage = Gateways.Linkage.keep(12, Gateways.Linkage.site(getterBootstrap(), MethodHandles.lookup(), "f", stateGetterType(), Gateways.UnavailableGateway.class, "3:21baXK-D2b-mhnPCIbQoVqO3HPCrz7tVWhEuJURi9dU", "3:q69nsZuCA7iQRMpuiQcdcrBWp3KFF53EHvqdjtVB3lXj6zXa63O5b97DQk73", i.class), null);
            } catch (LinkageError error) {
               linkage = Gateways.Linkage.keep(12, null, error);
            }
         }

         try {
            return (Gateway.State)((CallSite)linkage.get()).getTarget().invokeExact(gateway);
         } catch (Throwable thrown) {
            throw Gateways.Linkage.pass(thrown);
         }
      }

      /**
       * Both inputs must be String for invokeExact against twoStringsType, which is why the caller
       * turns the State into text first.
       */
      private static String joinStatus(String state, String reason) {
         Gateways.Linkage linkage = Gateways.Linkage.cells.get(13);
         if (linkage == null) {
            try {
               linkage = Gateways.Linkage.keep(13, Gateways.Linkage.site(joinBootstrap(), MethodHandles.lookup(), "makeConcatWithConstants", twoStringsType(), "3:u6-Ns25Hg3xxapo73XeDPCWYpCgBZP5JDZYKgFlzJ04-"), null);
            } catch (LinkageError error) {
               linkage = Gateways.Linkage.keep(13, null, error);
            }
         }

         try {
            return (String)((CallSite)linkage.get()).getTarget().invokeExact(state, reason);
         } catch (Throwable thrown) {
            throw Gateways.Linkage.pass(thrown);
         }
      }

      /**
       * Repeats concatBootstrap's lookup of i.concat, but in slot 14, so the nested class's join
       * sites do not depend on slot 7 having been linked.
       */
      private static MethodHandle joinBootstrap() {
         Gateways.Linkage linkage = Gateways.Linkage.cells.get(14);
         if (linkage == null) {
            try {
               linkage = Gateways.Linkage.keep(14, MethodHandles.lookup().findStatic(i.class, "concat", joinBootstrapType()), null);
            } catch (ReflectiveOperationException error) {
               linkage = Gateways.Linkage.keep(14, null, Gateways.Linkage.failure(error));
            } catch (LinkageError error) {
               linkage = Gateways.Linkage.keep(14, null, error);
            }
         }

         return (MethodHandle)linkage.get();
      }

      private static MethodType joinBootstrapType() {
         Class<?>[] parameters = new Class<?>[]{MethodHandles.Lookup.class, String.class, MethodType.class, String.class, Object[].class};
         return MethodType.methodType(CallSite.class, parameters);
      }

      private static MethodType twoStringsType() {
         Class<?>[] parameters = new Class<?>[]{String.class, String.class};
         return MethodType.methodType(String.class, parameters);
      }

      private static Gateway.State stateForStatus(Gateways.UnavailableGateway gateway) {
         Gateways.Linkage linkage = Gateways.Linkage.cells.get(15);
         if (linkage == null) {
            try {
               linkage = Gateways.Linkage.keep(15, Gateways.Linkage.site(getterBootstrap(), MethodHandles.lookup(), "f", stateGetterType(), Gateways.UnavailableGateway.class, "3:fA4T80IEH2kgitAxcEwJAxmpAbhqwDgopues6eMmUNk", "3:hisPy1Rfeg6Dn1zdqDfJZ9EzSTGwjdZXoB2tm3a1RwzH9Xqf_2XclJt93D7s", i.class), null);
            } catch (LinkageError error) {
               linkage = Gateways.Linkage.keep(15, null, error);
            }
         }

         try {
            return (Gateway.State)((CallSite)linkage.get()).getTarget().invokeExact(gateway);
         } catch (Throwable thrown) {
            throw Gateways.Linkage.pass(thrown);
         }
      }

      /**
       * Uses the same bootstrap as the State getters but links with reasonGetterType, so the site
       * must return String. A site with any other return type fails in Linkage.site and is cached
       * as a BootstrapMethodError.
       */
      private static String reasonForStatus(Gateways.UnavailableGateway gateway) {
         Gateways.Linkage linkage = Gateways.Linkage.cells.get(16);
         if (linkage == null) {
            try {
               linkage = Gateways.Linkage.keep(16, Gateways.Linkage.site(getterBootstrap(), MethodHandles.lookup(), "f", reasonGetterType(), Gateways.UnavailableGateway.class, "3:u_dtWdrQsIzr28liVjzOasmK9Kw1-zqdxu8SOp19bPg", "3:XgvbOXGM9okAXE5d02JvuJVDkjVJd28iCzGVktDDLUpzk1uWhSNevX44v2sblQ", i.class), null);
            } catch (LinkageError error) {
               linkage = Gateways.Linkage.keep(16, null, error);
            }
         }

         try {
            return (String)((CallSite)linkage.get()).getTarget().invokeExact(gateway);
         } catch (Throwable thrown) {
            throw Gateways.Linkage.pass(thrown);
         }
      }

      private static MethodType reasonGetterType() {
         Class<?>[] parameters = new Class<?>[]{Gateways.UnavailableGateway.class};
         return MethodType.methodType(String.class, parameters);
      }

      private static String joinDetail(String state, String reason) {
         Gateways.Linkage linkage = Gateways.Linkage.cells.get(17);
         if (linkage == null) {
            try {
               // Uses its own cell, 17, separate from joinStatus, so status and detail can link to
               // different templates for the same two inputs.
               linkage = Gateways.Linkage.keep(17, Gateways.Linkage.site(joinBootstrap(), MethodHandles.lookup(), "makeConcatWithConstants", twoStringsType(), "3:jNTituSq24kPU_9UFaB6rOluMT8kQur7T5LBTQ9RW_QuyAjxFBGl0U5G8a8"), null);
            } catch (LinkageError error) {
               linkage = Gateways.Linkage.keep(17, null, error);
            }
         }

         try {
            return (String)((CallSite)linkage.get()).getTarget().invokeExact(state, reason);
         } catch (Throwable thrown) {
            throw Gateways.Linkage.pass(thrown);
         }
      }

      /**
       * Linked separately from stateForStatus in slot 18, so the two may resolve to different
       * sites despite the identical type.
       */
      private static Gateway.State stateForDetail(Gateways.UnavailableGateway gateway) {
         Gateways.Linkage linkage = Gateways.Linkage.cells.get(18);
         if (linkage == null) {
            try {
               linkage = Gateways.Linkage.keep(18, Gateways.Linkage.site(getterBootstrap(), MethodHandles.lookup(), "f", stateGetterType(), Gateways.UnavailableGateway.class, "3:yGz7OS608n26IqKaeq7rsFixx1p2UCB_mzJemSSL6Ew", "3:-TzjrwquONbmw3KFowVqY3We8yRPdzpKkwoOE8ukHPs9ZPZml7Vopxjqy7ye", i.class), null);
            } catch (LinkageError error) {
               linkage = Gateways.Linkage.keep(18, null, error);
            }
         }

         try {
            return (Gateway.State)((CallSite)linkage.get()).getTarget().invokeExact(gateway);
         } catch (Throwable thrown) {
            throw Gateways.Linkage.pass(thrown);
         }
      }

      private static String reasonForDetail(Gateways.UnavailableGateway gateway) {
         Gateways.Linkage linkage = Gateways.Linkage.cells.get(19);
         if (linkage == null) {
            try {
               linkage = Gateways.Linkage.keep(19, Gateways.Linkage.site(getterBootstrap(), MethodHandles.lookup(), "f", reasonGetterType(), Gateways.UnavailableGateway.class, "3:8OqgE5JpdfKF2iidkCSi4vAXU_U6Yt9vJ8px_YDuHWE", "3:RSje4S8CO5ej_-sTAYG4AVQCIPuewR8BUPVSJV0-qlCQspEHW-dKNIx0IdFaxw", i.class), null);
            } catch (LinkageError error) {
               linkage = Gateways.Linkage.keep(19, null, error);
            }
         }

         try {
            return (String)((CallSite)linkage.get()).getTarget().invokeExact(gateway);
         } catch (Throwable thrown) {
            throw Gateways.Linkage.pass(thrown);
         }
      }

      /**
       * Static and without a receiver, so the text cannot depend on this gateway's state or
       * reason.
       */
      private static String descriptor() {
         Gateways.Linkage linkage = Gateways.Linkage.cells.get(20);
         if (linkage == null) {
            try {
               linkage = Gateways.Linkage.keep(20, Gateways.Linkage.site(textBootstrap(), MethodHandles.lookup(), "s", textSupplierType(), "3:EzhIAr1muaax-Xi1D18imRkOO9oUywSYby-fXDgRuAXHjig"), null);
            } catch (LinkageError error) {
               linkage = Gateways.Linkage.keep(20, null, error);
            }
         }

         try {
            return (String)((CallSite)linkage.get()).getTarget().invokeExact();
         } catch (Throwable thrown) {
            throw Gateways.Linkage.pass(thrown);
         }
      }

      /**
       * Looks up the same method and type as siteBootstrap, i.site, but caches it separately in
       * slot 21.
       */
      private static MethodHandle textBootstrap() {
         Gateways.Linkage linkage = Gateways.Linkage.cells.get(21);
         if (linkage == null) {
            try {
               linkage = Gateways.Linkage.keep(21, MethodHandles.lookup().findStatic(i.class, "site", textBootstrapType()), null);
            } catch (ReflectiveOperationException error) {
               linkage = Gateways.Linkage.keep(21, null, Gateways.Linkage.failure(error));
            } catch (LinkageError error) {
               linkage = Gateways.Linkage.keep(21, null, error);
            }
         }

         return (MethodHandle)linkage.get();
      }

      private static MethodType textBootstrapType() {
         Class<?>[] parameters = new Class<?>[]{MethodHandles.Lookup.class, String.class, MethodType.class, String.class};
         return MethodType.methodType(CallSite.class, parameters);
      }

      private static MethodType textSupplierType() {
         Class<?>[] parameters = new Class<?>[0];
         return MethodType.methodType(String.class, parameters);
      }

      /**
       * The call has no cast because stateSetterType returns void. invokeExact needs the call's
       * static type to be exactly (UnavailableGateway, State)void.
       */
      private static void setState(Gateways.UnavailableGateway gateway, Gateway.State state) {
         Gateways.Linkage linkage = Gateways.Linkage.cells.get(22);
         if (linkage == null) {
            try {
               linkage = Gateways.Linkage.keep(22, Gateways.Linkage.site(setterBootstrap(), MethodHandles.lookup(), "p", stateSetterType(), Gateways.UnavailableGateway.class, "3:cqCQuce99y5JXo7gKFNCX8ilSsO1Dith4nvXBTYc-Qg", "3:zNyQfRb_SKNu_ncASk4HxtuOcum5l5zv7sEe85hi9MFEEQF-kMYbw1fL0VvF", i.class), null);
            } catch (LinkageError error) {
               linkage = Gateways.Linkage.keep(22, null, error);
            }
         }

         try {
            ((CallSite)linkage.get()).getTarget().invokeExact(gateway, state);
         } catch (Throwable thrown) {
            throw Gateways.Linkage.pass(thrown);
         }
      }

      /**
       * Slot 23 caches c.m513, the third bootstrap that uses fieldBootstrapType.
       */
      private static MethodHandle setterBootstrap() {
         Gateways.Linkage linkage = Gateways.Linkage.cells.get(23);
         if (linkage == null) {
            try {
               linkage = Gateways.Linkage.keep(23, MethodHandles.lookup().findStatic(c.class, "m513", fieldBootstrapType()), null);
            } catch (ReflectiveOperationException error) {
               linkage = Gateways.Linkage.keep(23, null, Gateways.Linkage.failure(error));
            } catch (LinkageError error) {
               linkage = Gateways.Linkage.keep(23, null, error);
            }
         }

         return (MethodHandle)linkage.get();
      }

      private static MethodType stateSetterType() {
         Class<?>[] parameters = new Class<?>[]{Gateways.UnavailableGateway.class, Gateway.State.class};
         return MethodType.methodType(void.class, parameters);
      }

      /**
       * reset evaluates this before calling setState, so if this link fails the error propagates
       * and nothing is written.
       */
      private static Gateway.State resetState() {
         Gateways.Linkage linkage = Gateways.Linkage.cells.get(24);
         if (linkage == null) {
            try {
               linkage = Gateways.Linkage.keep(24, Gateways.Linkage.site(staticGetterBootstrap(), MethodHandles.lookup(), "g", stateSupplierType(), Gateway.State.class, "3:non7LPEf1H5oWazNHvBziaamvLDfB5Ql0sOOKQsC26zNTwIhNVYe", "3:0XUEEvV-g_eDbGV4osUBGaGZG5LgmPyHo3wEjX-oyr3H20PzovlicO8jIxY6", i.class), null);
            } catch (LinkageError error) {
               linkage = Gateways.Linkage.keep(24, null, error);
            }
         }

         try {
            return (Gateway.State)((CallSite)linkage.get()).getTarget().invokeExact();
         } catch (Throwable thrown) {
            throw Gateways.Linkage.pass(thrown);
         }
      }
   }

   // One lazily filled cell per call site, holding either the linked result or the linkage failure.
   private static final class Linkage {
      /**
       * Twenty-five slots, indices 0 to 24, each owned by exactly one helper. A new site needs a
       * new index and a larger array, since using index 25 throws IndexOutOfBoundsException.
       */
      static final AtomicReferenceArray<Gateways.Linkage> cells = new AtomicReferenceArray<>(25);
      /**
       * Holds either a CallSite or a bootstrap MethodHandle. It is never null when error is null,
       * because site and findStatic each return an object or throw.
       */
      final Object value;
      final LinkageError error;

      Linkage(Object value, LinkageError error) {
         this.value = value;
         this.error = error;
      }

      /**
       * compareAndSet only fills an empty slot. When two threads link the same slot at once, the
       * first stored result wins and both get it back from get, while the loser's own CallSite or
       * error is dropped. A stored failure is never replaced.
       */
      static Gateways.Linkage keep(int cell, Object value, LinkageError error) {
         cells.compareAndSet(cell, null, new Gateways.Linkage(value, error));
         return cells.get(cell);
      }

      /**
       * The error takes precedence over the value; when an error is set, the value is null anyway.
       */
      Object get() {
         if (this.error != null) {
            throw this.error;
         } else {
            return this.value;
         }
      }

      /**
       * arguments[0] is the lookup, [1] the name and [2] the expected MethodType, so the check
       * compares the returned site's target type with the requested one. A non-CallSite result or
       * a type mismatch raises a RuntimeException that the outer catch wraps in
       * BootstrapMethodError. Because that is a LinkageError, each helper's catch can cache it.
       */
      static Object site(MethodHandle bootstrap, Object... arguments) {
         try {
            Object made = bootstrap.invokeWithArguments(arguments);
            if (!(made instanceof CallSite)) {
               throw new ClassCastException();
            } else if (!((CallSite)made).getTarget().type().equals(arguments[2])) {
               throw new WrongMethodTypeException();
            } else {
               return made;
            }
         } catch (Error error) {
            throw error;
         } catch (Throwable thrown) {
            throw new BootstrapMethodError(thrown);
         }
      }

      static Object constant(MethodHandle bootstrap, Object... arguments) {
         try {
            if (bootstrap.type().parameterCount() < 2 || bootstrap.type().parameterType(0) != MethodHandles.Lookup.class) {
               throw new BootstrapMethodError();
            } else {
               return MethodHandles.identity((Class<?>)arguments[2]).invoke(bootstrap.invokeWithArguments(arguments));
            }
         } catch (Error error) {
            throw error;
         } catch (Throwable thrown) {
            throw new BootstrapMethodError(thrown);
         }
      }

      /**
       * Example: a NoSuchMethodException with no cause becomes a NoSuchMethodError with the same
       * message and the exception itself as cause. One whose cause is already a LinkageError
       * returns that cause directly, and other kinds fall back to IncompatibleClassChangeError.
       */
      static LinkageError failure(ReflectiveOperationException thrown) {
         if (thrown.getCause() instanceof LinkageError) {
            return (LinkageError)thrown.getCause();
         } else {
            LinkageError error = new IncompatibleClassChangeError(thrown.getMessage());
            if (thrown instanceof IllegalAccessException) {
               error = new IllegalAccessError(thrown.getMessage());
            }

            if (thrown instanceof NoSuchMethodException) {
               error = new NoSuchMethodError(thrown.getMessage());
            }

            if (thrown instanceof NoSuchFieldException) {
               error = new NoSuchFieldError(thrown.getMessage());
            }

            // initCause is allowed here because each candidate error was just built with a message
            // only, so its cause has not yet been set.
            error.initCause(thrown.getCause() == null ? thrown : thrown.getCause());
            return error;
         }
      }

      // Rethrows any throwable unchanged without declaring it.
      static <T extends Throwable> RuntimeException pass(Throwable thrown) throws T {
         // The cast to T is unchecked and erased, so the original throwable, checked or not,
         // leaves unchanged. The RuntimeException return type exists only so callers can write
         // throw pass(...).
         throw (T) thrown;
      }
   }
}
