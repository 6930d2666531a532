/*
 * Forwards each outgoing packet event from PacketEvents to a PacketGateway through lazily linked
 * call sites instead of direct calls. onPacketSend first reads the listener's gateway through one
 * call site, then passes that gateway and the event to a second call site. Each call site is built
 * by invoking a bootstrap handle looked up as a static method on class c. The bootstrap handles
 * and the call sites live in four shared Linkage cells. A linking failure is cached as well and
 * rethrown on each later call.
 */
package aegis.shield;

import com.github.retrooper.packetevents.event.PacketListenerAbstract;
import com.github.retrooper.packetevents.event.PacketListenerPriority;
import com.github.retrooper.packetevents.event.PacketSendEvent;

import java.lang.invoke.CallSite;
import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.lang.invoke.WrongMethodTypeException;
import java.util.concurrent.atomic.AtomicReferenceArray;

public class PacketSendListener extends PacketListenerAbstract {
    /**
     * Set once by the constructor; onPacketSend does not read it directly but goes through the
     * call site built in getOuter.
     */
    public final PacketGateway gateway;

    public PacketSendListener(PacketGateway outer, PacketListenerPriority priority){
        // PacketListenerAbstract keeps the priority, which orders this listener among other
        // PacketEvents listeners.
        super(priority);
        this.gateway = outer;
    }

    @Override
    public void onPacketSend(PacketSendEvent event) {
        // The gateway is resolved first, then handed with the event to the send call site; neither
        // site is linked until the first packet arrives.
        sendEvent(getOuter(this), event);
    }

    private static void sendEvent(PacketGateway outer, PacketSendEvent event) {
        // Cell 0 holds the send call site; on first use the bootstrap from getSendHandle is asked
        // for a site named v of type (PacketGateway,PacketSendEvent)void, and Linkage.site rejects
        // any other target type, so the invokeExact below matches it.
        Linkage linked;
        if ((linked = Linkage.cells.get(0)) == null) {
            try {
                linked = Linkage.keep(
                        0,
                        Linkage.site(
                                getSendHandle(),
                                MethodHandles.lookup(),
                                "v",
                                getSendType(),
                                PacketGateway.class,
                                "3:NfXaXBcTgwqs9h9dTa9BREvADX4aDbO0vkJRku8jdNk",
                                getEventType(),
                                i.class
                        ),
                        null
                );
            } catch (LinkageError error) {
                // Storing the error instead of a site makes this and every later send rethrow the
                // same error from linked.get() without relinking.
                linked = Linkage.keep(0, null, error);
            }
        }

        // Any Throwable, checked or not, leaves unchanged through Linkage.pass rather than being
        // wrapped.
        try {
            ((CallSite) linked.get()).getTarget().invokeExact(outer, event);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    private static MethodHandle getSendHandle() {
        // Cell 1 caches static method m800 on c; reflective failures become matching LinkageErrors
        // via Linkage.failure and are cached, so a missing method fails the same way on each call.
        Linkage linked;
        if ((linked = Linkage.cells.get(1)) == null) {
            try {
                linked = Linkage.keep(1, MethodHandles.lookup().findStatic(c.class, "m800", getLinkerType()), null);
            } catch (ReflectiveOperationException thrown) {
                linked = Linkage.keep(1, null, Linkage.failure(thrown));
            } catch (LinkageError error) {
                linked = Linkage.keep(1, null, error);
            }
        }

        return (MethodHandle) linked.get();
    }

    private static MethodType getLinkerType() {
        // Lookup, name and type come first, then three static arguments (a Class, a String, a
        // MethodType) in the order sendEvent passes them to Linkage.site.
        Class[] parameters = new Class[]{
                MethodHandles.Lookup.class, String.class, MethodType.class, Class.class, String.class, MethodType.class, Class.class
        };
        return MethodType.methodType(CallSite.class, parameters);
    }

    private static MethodType getSendType() {
        // The exact type that invokeExact in sendEvent uses: a gateway and an event in, nothing
        // out.
        Class[] parameters = new Class[]{PacketGateway.class, PacketSendEvent.class};
        return MethodType.methodType(Void.TYPE, parameters);
    }

    private static MethodType getEventType() {
        // Passed to the bootstrap as a static argument, not as the site's own type; it lacks the
        // gateway parameter.
        Class[] parameters = new Class[]{PacketSendEvent.class};
        return MethodType.methodType(Void.TYPE, parameters);
    }

    private static PacketGateway getOuter(PacketSendListener listener) {
        Linkage linked;
        // Cell 2 holds the call site for reading the outer PacketGateway; it uses its own cell so
        // it never collides with the send site.
        if ((linked = Linkage.cells.get(2)) == null) {
            try {
                // Same scheme as sendEvent, but here the bootstrap takes two String static
                // arguments, hence the signature from getGetterLinkerType rather than
                // getLinkerType.
                linked = Linkage.keep(
                        2,
                        Linkage.site(
                                getHandle(),
                                MethodHandles.lookup(),
                                "f",
                                getGetterType(),
                                PacketSendListener.class,
                                "3:Or0c26eCyV2GeOTrnXhdDT6PZ_XZ4jx66eFhlMcMkJ0",
                                "3:x61Jhmmwg0Rc3JVIOd5YHWPaqyBiZmZUoveUaWyRxS0h26sgu5BPV89yhkHP",
                                i.class
                        ),
                        null
                );
            } catch (LinkageError error) {
                linked = Linkage.keep(2, null, error);
            }
        }

        try {
            // The cast to PacketGateway is needed so invokeExact matches the
            // (PacketSendListener)PacketGateway type from getGetterType.
            return (PacketGateway) ((CallSite) linked.get()).getTarget().invokeExact(listener);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    private static MethodHandle getHandle() {
        Linkage linked;
        // Cell 3 caches static method m211 on c, with the same failure handling as getSendHandle.
        if ((linked = Linkage.cells.get(3)) == null) {
            try {
                linked = Linkage.keep(3, MethodHandles.lookup().findStatic(c.class, "m211", getGetterLinkerType()), null);
            } catch (ReflectiveOperationException thrown) {
                linked = Linkage.keep(3, null, Linkage.failure(thrown));
            } catch (LinkageError error) {
                linked = Linkage.keep(3, null, error);
            }
        }

        return (MethodHandle) linked.get();
    }

    private static MethodType getGetterLinkerType() {
        Class[] parameters = new Class[]{
                MethodHandles.Lookup.class, String.class, MethodType.class, Class.class, String.class, String.class, Class.class
        };
        return MethodType.methodType(CallSite.class, parameters);
    }

    private static MethodType getGetterType() {
        Class[] parameters = new Class[]{PacketSendListener.class};
        return MethodType.methodType(PacketGateway.class, parameters);
    }

    // Caches each resolved call site or bootstrap handle, or the error raised while resolving it.
    private static final class Linkage {
        /**
         * Indexes 0 to 3 are the cells used above; an empty slot means that entry has not been
         * resolved yet.
         */
        static final AtomicReferenceArray<Linkage> cells = new AtomicReferenceArray<>(4);
        final Object value;
        final LinkageError error;

        Linkage(Object value, LinkageError error) {
            this.value = value;
            this.error = error;
        }

        static Linkage keep(int cell, Object value, LinkageError error) {
            // compareAndSet only fills an empty cell, so when two threads link at once the first
            // stored result wins and both callers return it; the loser's value or error is
            // dropped.
            cells.compareAndSet(cell, null, new Linkage(value, error));
            return cells.get(cell);
        }

        Object get() {
            // The stored error instance itself is rethrown, so every caller sees the same object.
            if (this.error != null) {
                throw this.error;
            } else {
                return this.value;
            }
        }

        static Object site(MethodHandle bootstrap, Object... arguments) {
            // arguments[2] is the requested MethodType, since the arguments begin with lookup and
            // name; for the send site it is (PacketGateway,PacketSendEvent)void. The
            // ClassCastException and WrongMethodTypeException raised here are not Errors, so the
            // catch below wraps them in BootstrapMethodError.
            try {
                Object made = bootstrap.invokeWithArguments(arguments);
                if (!(made instanceof CallSite)) {
                    throw new ClassCastException();
                } else if (!((CallSite) made).getTarget().type().equals(arguments[2])) {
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
                // A bootstrap needs at least two parameters with Lookup first; its result passes
                // through identity on the class at arguments[2], which casts it to that type or
                // fails.
                if (bootstrap.type().parameterCount() < 2 || bootstrap.type().parameterType(0) != MethodHandles.Lookup.class) {
                    throw new BootstrapMethodError();
                } else {
                    return MethodHandles.identity((Class) arguments[2]).invoke(bootstrap.invokeWithArguments(arguments));
                }
            } catch (Error error) {
                throw error;
            } catch (Throwable thrown) {
                throw new BootstrapMethodError(thrown);
            }
        }

        static LinkageError failure(ReflectiveOperationException thrown) {
            // A cause that is already a LinkageError is returned as is; otherwise
            // IllegalAccessException maps to IllegalAccessError, NoSuchMethodException to
            // NoSuchMethodError, NoSuchFieldException to NoSuchFieldError, and anything else to
            // IncompatibleClassChangeError.
            if (thrown.getCause() instanceof LinkageError) {
                return (LinkageError) thrown.getCause();
            } else {
                Object created;
                LinkageError error = (LinkageError) (created = new IncompatibleClassChangeError(thrown.getMessage()));
                if (thrown instanceof IllegalAccessException) {
                    error = (LinkageError) (created = new IllegalAccessError(thrown.getMessage()));
                }

                if (thrown instanceof NoSuchMethodException) {
                    error = (LinkageError) (created = new NoSuchMethodError(thrown.getMessage()));
                }

                if (thrown instanceof NoSuchFieldException) {
                    error = (LinkageError) (created = new NoSuchFieldError(thrown.getMessage()));
                }

                ((LinkageError) created).initCause(thrown.getCause() == null ? thrown : thrown.getCause());
                return error;
            }
        }

        static <T extends Throwable> RuntimeException pass(Throwable thrown) throws T {
            // The cast to T is erased, so the throwable leaves unchanged even when checked; the
            // RuntimeException return type only lets callers write throw pass(...).
            throw (T) thrown;
        }
    }
}
