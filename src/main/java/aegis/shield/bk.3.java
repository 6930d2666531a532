package aegis.shield;

import java.lang.invoke.CallSite;
import java.lang.invoke.MethodHandles;
import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.atomic.LongAdder;

/**
 * Accessor stubs that each resolve one call site on first use and then go through its current
 * target. Each method owns a fixed slot in Linkage$.cells that sits two above its own suffix
 * (site$38 uses 40, site$60 uses 62). Slots must stay unique, or two accessors would share one
 * linked site.
 */
public final class bk {

    // Each accessor links its call site once, caches it in its own slot, and then invokes its target.
    private static AtomicLong site$38(bk owner) {
        // A non-null slot means linking was already attempted, so only the first call pays for
        // building the site.
        Linkage$ linked = Linkage$.cells.get(40);
        // Two threads can both see null here and both link. The value returned by keep is used
        // afterwards, not the locally built site.
        if (linked == null) {
            try {
                // The "f" sites take the owner and return its AtomicLong through type$2(). The two
                // string arguments and i.class are passed through unchanged.
                linked = Linkage$.keep(40,
                        Linkage$.site(handle$0(), MethodHandles.lookup(), "f", type$2(), bk.class,
                        "3:rY8nqBRrOD-nFpJESeLFE5wuw-QWHKar9wpEOfMU7K4",
                        "3:omKbsFESzozVHUZJpN7i4CDBSo8Je8dS4vNcH8I9OPoTKppupPE0DR19Vw0pnyI_XR8gCyEXc2g5Ta82Rvu1280xw7s",
                        i.class), null);
            } catch (LinkageError error) {
                // A failed link is handed to keep along with a null site, and the result is used
                // like a successful one. The failure therefore becomes the slot's outcome instead
                // of escaping from the first call only.
                linked = Linkage$.keep(40, null, error);
            }
        }
        try {
            // invokeExact needs the call's static type to match the target's type exactly. The
            // cast to AtomicLong and the single bk argument must stay as they are, or the call
            // fails at run time.
            return (AtomicLong) ((CallSite) linked.get()).getTarget().invokeExact(owner);
        } catch (Throwable thrown) {
            // Every Throwable from the target, checked or not, goes through pass. Whatever pass
            // returns is thrown, so this method never completes normally after a failure.
            throw Linkage$.pass(thrown);
        }
    }

    private static AtomicLong site$39(bk owner) {
        Linkage$ linked = Linkage$.cells.get(41);
        if (linked == null) {
            try {
                linked = Linkage$.keep(41,
                        Linkage$.site(handle$0(), MethodHandles.lookup(), "f", type$2(), bk.class,
                        "3:YIe4euh7_Oxr7bIcD9SNatEvHlZjUnRuOysyGcsOlJM",
                        "3:xlaqfZBBddL4Dcr08InfICiMgcj7Fhim8nNIpAOjhFdJu2SwfiwMZT8hrLyvfIPdDQ_6942i5Xn9FUaLVCtt7Si6IbI",
                        i.class), null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(41, null, error);
            }
        }
        try {
            return (AtomicLong) ((CallSite) linked.get()).getTarget().invokeExact(owner);
        } catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }

    private static AtomicLong site$40(bk owner) {
        Linkage$ linked = Linkage$.cells.get(42);
        if (linked == null) {
            try {
                linked = Linkage$.keep(42,
                        Linkage$.site(handle$0(), MethodHandles.lookup(), "f", type$2(), bk.class,
                        "3:iXpXmXaSnmEnmoxZdbMrJ5Rh2_c920m5OMJD2cBqRlM",
                        "3:ct_4aytPa90K_1voxx9kMIPBvG942JMJ9NChLu2qZrPBcyjU_iMMN3hgvAbpumNSsNHIEs2fPHghxPnRvsLU7Zu5pR0",
                        i.class), null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(42, null, error);
            }
        }
        try {
            return (AtomicLong) ((CallSite) linked.get()).getTarget().invokeExact(owner);
        } catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }

    private static AtomicLong site$41(bk owner) {
        Linkage$ linked = Linkage$.cells.get(43);
        if (linked == null) {
            try {
                linked = Linkage$.keep(43,
                        Linkage$.site(handle$0(), MethodHandles.lookup(), "f", type$2(), bk.class,
                        "3:p-GfKGJUV12dP1keD7jzSRV5NBGKqSNYTTx80I2r7gc",
                        "3:x2OMIt-GhZdzLHq9niRQK7fI01AqTxEgXSkLes6W9cAoUknF-VuF0L0FY1Zxeh885sz3pNWlGIC89BvJWG6TVHblOWE",
                        i.class), null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(43, null, error);
            }
        }
        try {
            return (AtomicLong) ((CallSite) linked.get()).getTarget().invokeExact(owner);
        } catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }

    /**
     * Same pattern as the AtomicLong accessors, but it links through type$1() and returns a
     * LongAdder. Its cast must match that type for invokeExact.
     */
    private static LongAdder site$42(bk owner) {
        Linkage$ linked = Linkage$.cells.get(44);
        if (linked == null) {
            try {
                linked = Linkage$.keep(44,
                        Linkage$.site(handle$0(), MethodHandles.lookup(), "f", type$1(), bk.class,
                        "3:jSWUz2HqSBBlOkcA-N1viitPYAKYFBkluxlEdUmRfKY",
                        "3:xRrNxcHtMDV8O-ywFCv4-DVnu2OKtfB-o3Qt6bRkLCNNMJaGBheyT8Qr50rviau9J7MvPLRCEk9KIBTzkDp582_2xQ",
                        i.class), null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(44, null, error);
            }
        }
        try {
            // The cast names LongAdder, not AtomicLong, because the call site's type comes from
            // type$1().
            return (LongAdder) ((CallSite) linked.get()).getTarget().invokeExact(owner);
        } catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }

    private static AtomicLong site$43(bk owner) {
        Linkage$ linked = Linkage$.cells.get(45);
        if (linked == null) {
            try {
                linked = Linkage$.keep(45,
                        Linkage$.site(handle$0(), MethodHandles.lookup(), "f", type$2(), bk.class,
                        "3:0IydCv7v4OQqRlwst2av8C43FWOHlKIp-oM7EI6NuzQ",
                        "3:zQ4WywwtzNJS2ZLKBcjPWbMsprWygUxKGXds7jjUztOZwJe4zQvz_gl2YbZdy42NOXtWTb8rsMFaoQbwDnwArdqL8Yg",
                        i.class), null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(45, null, error);
            }
        }
        try {
            return (AtomicLong) ((CallSite) linked.get()).getTarget().invokeExact(owner);
        } catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }

    private static AtomicLong site$44(bk owner) {
        Linkage$ linked = Linkage$.cells.get(46);
        if (linked == null) {
            try {
                linked = Linkage$.keep(46,
                        Linkage$.site(handle$0(), MethodHandles.lookup(), "f", type$2(), bk.class,
                        "3:BturQ4T8tpWYNe4GJKmU12Rq0cj1jx9UTD57xuxGIGk",
                        "3:yT3Kih8sN3aCg_ncVHVl8iDmhxOhwSWeMQvhUGIkVY-cmAhh-QWHtWxVlMwrpxq4BgM3pPpULhvgXDmZLlk0UPX1D7Y",
                        i.class), null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(46, null, error);
            }
        }
        try {
            return (AtomicLong) ((CallSite) linked.get()).getTarget().invokeExact(owner);
        } catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }

    private static AtomicLong site$45(bk owner) {
        Linkage$ linked = Linkage$.cells.get(47);
        if (linked == null) {
            try {
                linked = Linkage$.keep(47,
                        Linkage$.site(handle$0(), MethodHandles.lookup(), "f", type$2(), bk.class,
                        "3:dxIWw4YCk67wOPyt-iizi4yjfdB2XJVLeBn5Q6yqX4Y",
                        "3:uRMmLb9YR7bA4ArYv6z4VHOHhdKQAh9Wyhj6NOw0Pl3_3jCF3JYiE0iOVWs39iUMu1YmKAvzNpy9q0miP_LioOVDgbs",
                        i.class), null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(47, null, error);
            }
        }
        try {
            return (AtomicLong) ((CallSite) linked.get()).getTarget().invokeExact(owner);
        } catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }

    private static AtomicLong site$46(bk owner) {
        Linkage$ linked = Linkage$.cells.get(48);
        if (linked == null) {
            try {
                linked = Linkage$.keep(48,
                        Linkage$.site(handle$0(), MethodHandles.lookup(), "f", type$2(), bk.class,
                        "3:_Ow9jzx7CmW5_tv_nZjuwIgYLWbL5OAsAEd8yPzZR_s",
                        "3:ZuPOvjuNUNsQkqdVik39Rcs1sORuU2xCNRY6J82dDETGSjju0PRI9YVhJ6UQLqycVyYZZ4uuCuUcQ-F9nsz5zene-5M",
                        i.class), null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(48, null, error);
            }
        }
        try {
            return (AtomicLong) ((CallSite) linked.get()).getTarget().invokeExact(owner);
        } catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }

    /**
     * The "p" sites use handle$1() and type$3(). They take the owner plus an int and return
     * nothing.
     */
    private static void site$47(bk owner, int value) {
        Linkage$ linked = Linkage$.cells.get(49);
        if (linked == null) {
            try {
                // These sites take one shorter second string than the "f" sites. The same
                // slot-and-keep rules apply.
                linked = Linkage$.keep(49,
                        Linkage$.site(handle$1(), MethodHandles.lookup(), "p", type$3(), bk.class,
                        "3:5mC8o_WAZZyE6UnBmEFJUyrsPIDg6uMhflwhZSwoQVw", "3:Ck4YlhGBS7g4jyovj_JjOtgdIz8KWdxXLY79x0U",
                        i.class), null);
            } catch (LinkageError error) {
                // A failure is kept in slot 49 the same way as for the reading accessors.
                linked = Linkage$.keep(49, null, error);
            }
        }
        // No value is returned, so the invokeExact call is a plain statement. Adding a cast or an
        // assignment would change the call's type and break the exact match.
        try {
            ((CallSite) linked.get()).getTarget().invokeExact(owner, value);
        } catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }

    private static void site$48(bk owner, int value) {
        Linkage$ linked = Linkage$.cells.get(50);
        if (linked == null) {
            try {
                linked = Linkage$.keep(50,
                        Linkage$.site(handle$1(), MethodHandles.lookup(), "p", type$3(), bk.class,
                        "3:utKJy-FssLIRh-0SC8O9GvDvRZp2a65XkZjktnWcOao", "3:Jiga0EYzDRCiezljXpl2-9fXLtNYXn7u6X1INio",
                        i.class), null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(50, null, error);
            }
        }
        try {
            ((CallSite) linked.get()).getTarget().invokeExact(owner, value);
        } catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }

    private static void site$49(bk owner, int value) {
        Linkage$ linked = Linkage$.cells.get(51);
        if (linked == null) {
            try {
                linked = Linkage$.keep(51,
                        Linkage$.site(handle$1(), MethodHandles.lookup(), "p", type$3(), bk.class,
                        "3:I1LoUr_5smzFlQuiMFL_XJ46KoOgX1jnyZS_31ocHEI", "3:JAtCkR2KIPJrsUuhUzm20dWfdWN3nqLRalfUrT8",
                        i.class), null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(51, null, error);
            }
        }
        try {
            ((CallSite) linked.get()).getTarget().invokeExact(owner, value);
        } catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }

    private static void site$50(bk owner, int value) {
        Linkage$ linked = Linkage$.cells.get(52);
        if (linked == null) {
            try {
                linked = Linkage$.keep(52,
                        Linkage$.site(handle$1(), MethodHandles.lookup(), "p", type$3(), bk.class,
                        "3:W9EKmiJSJ2n_JNedD67YfXji5fLpQE7qxopzZ39ijfs", "3:Paxa9Y4bSOExXmrFSZ_QLkpaxCiR2AShOh1T5D4",
                        i.class), null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(52, null, error);
            }
        }
        try {
            ((CallSite) linked.get()).getTarget().invokeExact(owner, value);
        } catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }

    private static void site$51(bk owner, int value) {
        Linkage$ linked = Linkage$.cells.get(53);
        if (linked == null) {
            try {
                linked = Linkage$.keep(53,
                        Linkage$.site(handle$1(), MethodHandles.lookup(), "p", type$3(), bk.class,
                        "3:XeRzgfrmLOesIuhhPwS8FQHULmH-w5uMT7Ldu_-Z1tc", "3:cicChx9Dow-0eMOlTwnTMw2T59DdBYS2ak8HbF0",
                        i.class), null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(53, null, error);
            }
        }
        try {
            ((CallSite) linked.get()).getTarget().invokeExact(owner, value);
        } catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }

    private static void site$52(bk owner, int value) {
        Linkage$ linked = Linkage$.cells.get(54);
        if (linked == null) {
            try {
                linked = Linkage$.keep(54,
                        Linkage$.site(handle$1(), MethodHandles.lookup(), "p", type$3(), bk.class,
                        "3:LmjDXPrkXAv5Aes7_SJXGy5AWVjhYEP9rv728I_7Xg", "3:_YoUJ_2nkqvXnJCEnEUYgY0Fad6Y4KDo00DElU8",
                        i.class), null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(54, null, error);
            }
        }
        try {
            ((CallSite) linked.get()).getTarget().invokeExact(owner, value);
        } catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }

    private static void site$53(bk owner, int value) {
        Linkage$ linked = Linkage$.cells.get(55);
        if (linked == null) {
            try {
                linked = Linkage$.keep(55,
                        Linkage$.site(handle$1(), MethodHandles.lookup(), "p", type$3(), bk.class,
                        "3:wirIyQjlfvBOeHXQEHGoDTxfP0gpoh0fYT5DD1VxYg", "3:T9xh9GFa7BWleMUxmeL9tnhwqkm7motLOCo9rC8",
                        i.class), null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(55, null, error);
            }
        }
        try {
            ((CallSite) linked.get()).getTarget().invokeExact(owner, value);
        } catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }

    private static void site$54(bk owner, int value) {
        Linkage$ linked = Linkage$.cells.get(56);
        if (linked == null) {
            try {
                linked = Linkage$.keep(56,
                        Linkage$.site(handle$1(), MethodHandles.lookup(), "p", type$3(), bk.class,
                        "3:f-RWKMaYzVfvDocpWUJ8JytbHO2vw_DqQeTy5TdwQQ", "3:IAhzdLpnNEwkrQZpJDq9mqckbngAZQYIxbRTjis",
                        i.class), null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(56, null, error);
            }
        }
        try {
            ((CallSite) linked.get()).getTarget().invokeExact(owner, value);
        } catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }

    /**
     * The LongAdder accessors from here through site$60 use slots 57 to 62, continuing the
     * two-above numbering.
     */
    private static LongAdder site$55(bk owner) {
        Linkage$ linked = Linkage$.cells.get(57);
        if (linked == null) {
            try {
                linked = Linkage$.keep(57,
                        Linkage$.site(handle$0(), MethodHandles.lookup(), "f", type$1(), bk.class,
                        "3:aNuWdYwcHnahFIF3XWUJJHkQpfZQLKR4zRRN0L7qp9U",
                        "3:iMJwr7QmQrp-A5t3r2TCzhAxBp0KsO59AIg7GX_hdASKXfkc7nY_v-kfdSwXf7i9B5ZZie1xG_VTAQ5-0JKntrUnDQ",
                        i.class), null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(57, null, error);
            }
        }
        try {
            return (LongAdder) ((CallSite) linked.get()).getTarget().invokeExact(owner);
        } catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }

    private static LongAdder site$56(bk owner) {
        Linkage$ linked = Linkage$.cells.get(58);
        if (linked == null) {
            try {
                linked = Linkage$.keep(58,
                        Linkage$.site(handle$0(), MethodHandles.lookup(), "f", type$1(), bk.class,
                        "3:7Hip8ogINL4DWS9b0LiiWzm2KEpLpT6NbRbhcVBcy7s",
                        "3:kxvR9cfy8yWYsJT4oc4Ul7vNiMzP7Ny3RhWDPbPWnY_6iv9xwN_zzD0YQfw75hWlOm492iw8PGD7ubJQrPFlpTUlCw",
                        i.class), null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(58, null, error);
            }
        }
        try {
            return (LongAdder) ((CallSite) linked.get()).getTarget().invokeExact(owner);
        } catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }

    private static LongAdder site$57(bk owner) {
        Linkage$ linked = Linkage$.cells.get(59);
        if (linked == null) {
            try {
                linked = Linkage$.keep(59,
                        Linkage$.site(handle$0(), MethodHandles.lookup(), "f", type$1(), bk.class,
                        "3:W4JJc_tWKT00evF0R1ORVmdx5Kf8vzoIu4tFsuw7fqg",
                        "3:U8zQnE2Iomq2Z9MMiChiVMW4SG-1eYDNR-vw_AOY8PQW3eteS49Ivrcjj1AShQBwb0dYXqBrbuM1YAZbQ0Ax9znyJg",
                        i.class), null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(59, null, error);
            }
        }
        try {
            return (LongAdder) ((CallSite) linked.get()).getTarget().invokeExact(owner);
        } catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }

    private static LongAdder site$58(bk owner) {
        Linkage$ linked = Linkage$.cells.get(60);
        if (linked == null) {
            try {
                linked = Linkage$.keep(60,
                        Linkage$.site(handle$0(), MethodHandles.lookup(), "f", type$1(), bk.class,
                        "3:CUXFD4EfJMhm4FQzW2NNAXM01NvfWJTjSZts4ujKHgc",
                        "3:Cq4CKQoVTl6ak-t9-ROhE55vQIf2PUuyF4VB4GdG5zdq3VKZ1mUwIKzvjJkz65gWom0k2BPjkojeye9Uq_0WogjlLg",
                        i.class), null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(60, null, error);
            }
        }
        try {
            return (LongAdder) ((CallSite) linked.get()).getTarget().invokeExact(owner);
        } catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }

    private static LongAdder site$59(bk owner) {
        Linkage$ linked = Linkage$.cells.get(61);
        if (linked == null) {
            try {
                linked = Linkage$.keep(61,
                        Linkage$.site(handle$0(), MethodHandles.lookup(), "f", type$1(), bk.class,
                        "3:rWMOmrBxEICPy80IM_lN2PN0LJr8CXtyNET6hWlDVE0",
                        "3:fFm_b9MVjakXr-jmrd_rXaORYqQ90M_6XLfPbSIL6LrxsyO6pwNY1jatRk9nIztpq0pH8tRxUIR-i8qh5L9_QeWj1g",
                        i.class), null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(61, null, error);
            }
        }
        try {
            return (LongAdder) ((CallSite) linked.get()).getTarget().invokeExact(owner);
        } catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }

    /**
     * Slot 62 is the highest slot used by this class.
     */
    private static LongAdder site$60(bk owner) {
        Linkage$ linked = Linkage$.cells.get(62);
        if (linked == null) {
            try {
                linked = Linkage$.keep(62,
                        Linkage$.site(handle$0(), MethodHandles.lookup(), "f", type$1(), bk.class,
                        "3:rtfTMIqgZSzdyK4nYj01ED_mk16jdaLfasqXKfQh-A",
                        "3:cAoutVWRP5YE6aVanBevthVlrZTM08UnI7-HyXIJlHYMFHvmT_OcU8FACiWIAhQH9N-6Wf-b75itwGgGiH2FKl1RaQ",
                        i.class), null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(62, null, error);
            }
        }
        try {
            return (LongAdder) ((CallSite) linked.get()).getTarget().invokeExact(owner);
        } catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }

}
