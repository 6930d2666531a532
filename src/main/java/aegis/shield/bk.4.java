package aegis.shield;

import java.lang.invoke.CallSite;
import java.lang.invoke.MethodHandles;
import java.util.concurrent.atomic.LongAdder;

public final class bk {

    // Each site links its call site on first use and caches it, or the linkage error, in its cell.
    private static LongAdder site$61(bk instance) {
        // Each site reads its own cell, and the cell number is always the site number plus two
        // (site$61 uses 63, site$82 uses 84). A new site must take the next free number, since two
        // sites sharing a cell would get each other's call site.
        Linkage$ linked = Linkage$.cells.get(63);
        // A null cell means this site has not been linked yet. Every later call skips the block
        // and reuses what keep stored.
        if (linked == null) {
            try {
                // Every site links the same name "f" with the same handle and type, and differs
                // only in the two strings. These must stay paired with this cell number, because
                // the cell caches whatever the first link produced.
                linked = Linkage$.keep(63,
                        Linkage$.site(handle$0(), MethodHandles.lookup(), "f", type$1(), bk.class,
                        "3:c3xpZp-46NMFHk3CdnQA8gBSXrO7ZAvsQC4Zp9kEgQ",
                        "3:ekHmG0mLo8WniE4Ppi43BAdBzVLAY56kpDA-vwdyzui8XgxSJA9HZ-906Y3qCugl1W2O0QInH4S1LQd7h27NchQf5A",
                        i.class), null);
            } catch (LinkageError error) {
                // A LinkageError is kept in the cell along with a null site, so the failed link is
                // remembered and not tried again on each call. Any other exception from site is
                // not caught here, so nothing is stored and the next call tries to link again.
                linked = Linkage$.keep(63, null, error);
            }
        }
        try {
            // invokeExact needs the call to match the target's type exactly: one bk argument and a
            // LongAdder result. The cast is part of that call shape, so widening it to Object or
            // passing a subtype would fail at run time, not at compile time.
            return (LongAdder) ((CallSite) linked.get()).getTarget().invokeExact(instance);
        } catch (Throwable thrown) {
            // Everything the target throws, checked or not, goes through pass. Its result is
            // thrown here, so the compiler sees that the method never falls off the end without a
            // return.
            throw Linkage$.pass(thrown);
        }
    }

    private static LongAdder site$62(bk instance) {
        // Cell 64 belongs to this site alone and is one above the cell of site$61.
        Linkage$ linked = Linkage$.cells.get(64);
        if (linked == null) {
            try {
                linked = Linkage$.keep(64,
                        Linkage$.site(handle$0(), MethodHandles.lookup(), "f", type$1(), bk.class,
                        "3:ZqVdGUg9hqvxNnP7viH7REtLFbur5_a4EHI1gDak9A",
                        "3:2a8KdX-oodj9YnpwoJmEbYitG6ijl9yC0fZFzmuHK6Q5Rf6oCQSRdgWGHdOIBSbRMzvpt5xfcT4xF6reGcadMjHqHw",
                        i.class), null);
            } catch (LinkageError error) {
                // The caught error is recorded under cell 64, the same number that was read above.
                // If the two numbers differ, this site would keep failing to find its own cell.
                linked = Linkage$.keep(64, null, error);
            }
        }
        try {
            // The target comes from the call site on every call instead of being held in a field.
            // A site whose target is replaced after linking is then picked up on the next call.
            return (LongAdder) ((CallSite) linked.get()).getTarget().invokeExact(instance);
        } catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }

    private static LongAdder site$63(bk instance) {
        // Cell 65 follows the plus-two rule (63 + 2).
        Linkage$ linked = Linkage$.cells.get(65);
        if (linked == null) {
            try {
                // The first string here differs in length from the second in every site. Both are
                // passed as given to site together with i.class.
                linked = Linkage$.keep(65,
                        Linkage$.site(handle$0(), MethodHandles.lookup(), "f", type$1(), bk.class,
                        "3:nzz17WuqJ9VtQcIb48-qwZjBKvhNAE8OSahm6At5Ols",
                        "3:XKYFrhHHqLiNfONvnoZxiKeaa_daGo4UodJr4gQFtMjDIK4GbXVB5qxy83nlOQYnrDaeJ8jSdGOE6-daSoYW0on6Cg",
                        i.class), null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(65, null, error);
            }
        }
        try {
            return (LongAdder) ((CallSite) linked.get()).getTarget().invokeExact(instance);
        } catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }

    private static LongAdder site$64(bk instance) {
        // Cell 66 for site 64.
        Linkage$ linked = Linkage$.cells.get(66);
        if (linked == null) {
            try {
                linked = Linkage$.keep(66,
                        Linkage$.site(handle$0(), MethodHandles.lookup(), "f", type$1(), bk.class,
                        "3:ZGxKU8RiCRK8LE6rmRRVH1TXhS0-rXU6CaAuOK-uyCw",
                        "3:5OXYijlf33rLmq1yR_mG5IiwLlYig9LDfAIKZ6c4dt8RX1MwRWqfAH0yUQ_niEhdwAlo-37rxw10CgAlgBIpGDtm1g",
                        i.class), null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(66, null, error);
            }
        }
        try {
            return (LongAdder) ((CallSite) linked.get()).getTarget().invokeExact(instance);
        } catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }

    private static LongAdder site$65(bk instance) {
        // Cell 67 for site 65.
        Linkage$ linked = Linkage$.cells.get(67);
        if (linked == null) {
            try {
                linked = Linkage$.keep(67,
                        Linkage$.site(handle$0(), MethodHandles.lookup(), "f", type$1(), bk.class,
                        "3:ye4_P5ctC4gCC06t8QTTq6-vEFTX9d6OFFP4xz6cRQk",
                        "3:fYrpEwbOrWSuUUEIAV0ZAFUgF5lLlRdk7n9-0fAcuDY17ItNbACfBYLm5j0C3BpvACAuJlNA7AC8Dd4KzMDii6BNMA",
                        i.class), null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(67, null, error);
            }
        }
        try {
            return (LongAdder) ((CallSite) linked.get()).getTarget().invokeExact(instance);
        } catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }

    private static LongAdder site$66(bk instance) {
        // Cell 68 for site 66.
        Linkage$ linked = Linkage$.cells.get(68);
        if (linked == null) {
            try {
                linked = Linkage$.keep(68,
                        Linkage$.site(handle$0(), MethodHandles.lookup(), "f", type$1(), bk.class,
                        "3:GzGVn5QCTxFr09v9ZG76R6EzDXiJNJ3QbCaUdckNxkE",
                        "3:FvLJAhY0WY2OIcdEXby7P32BE4Qzyb36ZScyclPe5q-kTPblbZ_Jn5jpMe42ZhwjGmFT5qFPgAaruvjGuJtP9_tZSA",
                        i.class), null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(68, null, error);
            }
        }
        try {
            return (LongAdder) ((CallSite) linked.get()).getTarget().invokeExact(instance);
        } catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }

    private static LongAdder site$67(bk instance) {
        // Cell 69 for site 67.
        Linkage$ linked = Linkage$.cells.get(69);
        if (linked == null) {
            try {
                linked = Linkage$.keep(69,
                        Linkage$.site(handle$0(), MethodHandles.lookup(), "f", type$1(), bk.class,
                        "3:cW_f2tOALSQLKHOXguKEWvUXrd8mTshxWQmFh8GPK-8",
                        "3:7RkDIpRIhcd4UTiYjDNuyebBSHqNECbRNJXN0qD-I5GFeK7FT9g1x5Sai8BGpjX7UP6P2FUAi9wAPk0QPYNbjuC37w",
                        i.class), null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(69, null, error);
            }
        }
        try {
            return (LongAdder) ((CallSite) linked.get()).getTarget().invokeExact(instance);
        } catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }

    private static LongAdder site$68(bk instance) {
        // Cell 70 for site 68.
        Linkage$ linked = Linkage$.cells.get(70);
        if (linked == null) {
            try {
                linked = Linkage$.keep(70,
                        Linkage$.site(handle$0(), MethodHandles.lookup(), "f", type$1(), bk.class,
                        "3:ZTVrW2oW-7MHk6GNKrl5EmgELIHqeGyEUpQiRcerrUg",
                        "3:qxr5Ee5gm5RtQlQyyAt88-5vHrKdXr0kWDVl-p-2hj0tBatCj1zDjqcMHnclm-O-itFMtGe4hx24Fb5LRU7NuH7-Lg",
                        i.class), null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(70, null, error);
            }
        }
        try {
            return (LongAdder) ((CallSite) linked.get()).getTarget().invokeExact(instance);
        } catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }

    private static LongAdder site$69(bk instance) {
        // Cell 71 for site 69.
        Linkage$ linked = Linkage$.cells.get(71);
        if (linked == null) {
            try {
                linked = Linkage$.keep(71,
                        Linkage$.site(handle$0(), MethodHandles.lookup(), "f", type$1(), bk.class,
                        "3:NkuDpKU0F7B8wFCRzlaIfzx63wS5D3F90Y3Em5Zo8-w",
                        "3:B4Bm0lM_IVswY--H_dEVjeiFe8els7fk5Zr_8M9TlFuOVKoYSKs7KygUb29rviqnzjICFpv_MdTxRkK9-4QS5mDxyQ",
                        i.class), null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(71, null, error);
            }
        }
        try {
            return (LongAdder) ((CallSite) linked.get()).getTarget().invokeExact(instance);
        } catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }

    private static LongAdder site$70(bk instance) {
        // Cell 72 for site 70.
        Linkage$ linked = Linkage$.cells.get(72);
        if (linked == null) {
            try {
                linked = Linkage$.keep(72,
                        Linkage$.site(handle$0(), MethodHandles.lookup(), "f", type$1(), bk.class,
                        "3:FfU3XsttKFNm2v0fuCEMOFkEG8gyaf-cuY4CEeTuT8g",
                        "3:ARJ_pTRM4FNV10OkxzzDVjwQvGFnQh_ENjCo68YHq0qnHsVNA0UbR7vHvsTXwKZBtPZ3rOTO-2P-huq6AxfxET0urA",
                        i.class), null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(72, null, error);
            }
        }
        try {
            return (LongAdder) ((CallSite) linked.get()).getTarget().invokeExact(instance);
        } catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }

    private static LongAdder site$71(bk instance) {
        // Cell 73 for site 71.
        Linkage$ linked = Linkage$.cells.get(73);
        if (linked == null) {
            try {
                linked = Linkage$.keep(73,
                        Linkage$.site(handle$0(), MethodHandles.lookup(), "f", type$1(), bk.class,
                        "3:el94685V_p7i8KDZ8SJEcTXm-danQmRSM3p3NdQgWtM",
                        "3:zj032TqJk091htvWZ3rVXmUGSguE-4r6UX40dnEXAnnCgOEzhfaLd-eDStj3QvVqXE_uR5zQMlp0Alfa3avBFq6eLw",
                        i.class), null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(73, null, error);
            }
        }
        try {
            return (LongAdder) ((CallSite) linked.get()).getTarget().invokeExact(instance);
        } catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }

    private static LongAdder site$72(bk instance) {
        // Cell 74 for site 72.
        Linkage$ linked = Linkage$.cells.get(74);
        if (linked == null) {
            try {
                linked = Linkage$.keep(74,
                        Linkage$.site(handle$0(), MethodHandles.lookup(), "f", type$1(), bk.class,
                        "3:beXErlKfNTMvSgBE1MYs3IXOmGC2W8R6ToQk1X_bzko",
                        "3:i2sSWvou4BKVTd9UPTF6BUq-VH_eu0hYo-jqSv0aEH-vkStWLglqDcjKxLHVUi2e2TWCyCgAb-JqIa5ZqIeCh2uWig",
                        i.class), null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(74, null, error);
            }
        }
        try {
            return (LongAdder) ((CallSite) linked.get()).getTarget().invokeExact(instance);
        } catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }

    private static LongAdder site$73(bk instance) {
        // Cell 75 for site 73.
        Linkage$ linked = Linkage$.cells.get(75);
        if (linked == null) {
            try {
                linked = Linkage$.keep(75,
                        Linkage$.site(handle$0(), MethodHandles.lookup(), "f", type$1(), bk.class,
                        "3:vDoxF3GG2O8PIPQzE19VJ7ZEwypXiMNU611fakH8FB8",
                        "3:KPOEgvONfPL-B0r5EgMowgX2IJGkCUOnFP5grvo6NdB3FWqL7idat23-cvR65-RI97VMLQWXVh-sFs5C-5RmEN2YhA",
                        i.class), null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(75, null, error);
            }
        }
        try {
            return (LongAdder) ((CallSite) linked.get()).getTarget().invokeExact(instance);
        } catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }

    private static LongAdder site$74(bk instance) {
        // Cell 76 for site 74.
        Linkage$ linked = Linkage$.cells.get(76);
        if (linked == null) {
            try {
                linked = Linkage$.keep(76,
                        Linkage$.site(handle$0(), MethodHandles.lookup(), "f", type$1(), bk.class,
                        "3:be0u6Wnu_pITy7yrK4zBjpbXdeG3D9bQ9Zq4DPtR4mM",
                        "3:o9hWcFY7oy2XOT47E_F2YIimqKtr-Q9ZKL9uss1tW6y1KQpEwOl796MaK-14b9Zzt_u2WykJ3FB2ROVa7e5CnTrnCA",
                        i.class), null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(76, null, error);
            }
        }
        try {
            return (LongAdder) ((CallSite) linked.get()).getTarget().invokeExact(instance);
        } catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }

    private static LongAdder site$75(bk instance) {
        // Cell 77 for site 75.
        Linkage$ linked = Linkage$.cells.get(77);
        if (linked == null) {
            try {
                linked = Linkage$.keep(77,
                        Linkage$.site(handle$0(), MethodHandles.lookup(), "f", type$1(), bk.class,
                        "3:c-oQiFX_pQA8cO-qDr09eT9lmPzrIJi2Hn0JSCyBM7Y",
                        "3:COjOAikIPcuUGfBXyjOa1HrPspR18vmuBZPi4raMws3ZR0T0DI8Zwrmk1_GOEADk-jYvyOJBY3wNEQ8nd3gPl0a7mA",
                        i.class), null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(77, null, error);
            }
        }
        try {
            return (LongAdder) ((CallSite) linked.get()).getTarget().invokeExact(instance);
        } catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }

    private static LongAdder site$76(bk instance) {
        // Cell 78 for site 76.
        Linkage$ linked = Linkage$.cells.get(78);
        if (linked == null) {
            try {
                linked = Linkage$.keep(78,
                        Linkage$.site(handle$0(), MethodHandles.lookup(), "f", type$1(), bk.class,
                        "3:8NJA0me6F-29mx-OWy_2IxefBbcv2lbraT8bMYapktE",
                        "3:oPX5lD2daNuwMCu6PxGmzOtOXmPTFPexA6e5kJmS8y06l0YbhyxjQ2RfUIMjI13Or_Wyy3Il_gZ5PkFiEJh29iF1kA",
                        i.class), null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(78, null, error);
            }
        }
        try {
            return (LongAdder) ((CallSite) linked.get()).getTarget().invokeExact(instance);
        } catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }

    private static LongAdder site$77(bk instance) {
        // Cell 79 for site 77.
        Linkage$ linked = Linkage$.cells.get(79);
        if (linked == null) {
            try {
                linked = Linkage$.keep(79,
                        Linkage$.site(handle$0(), MethodHandles.lookup(), "f", type$1(), bk.class,
                        "3:peVH0QxvBlOzSuLRRDObua1BixRw3ZHgdJmykAEoAZo",
                        "3:vqF4qwSwM8bcqSHhjC9AJHykSgdp7UDq16A1MNtVQOQrkQwFiRglqYU6b-kjpywqohb1NKlsk3C05ITxcVPSTcn5Vg",
                        i.class), null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(79, null, error);
            }
        }
        try {
            return (LongAdder) ((CallSite) linked.get()).getTarget().invokeExact(instance);
        } catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }

    private static LongAdder site$78(bk instance) {
        // Cell 80 for site 78.
        Linkage$ linked = Linkage$.cells.get(80);
        if (linked == null) {
            try {
                linked = Linkage$.keep(80,
                        Linkage$.site(handle$0(), MethodHandles.lookup(), "f", type$1(), bk.class,
                        "3:P7kAOdBnCqFYfCdIiBeaPXjH6ZwQ1aYiVbV12FLT2Tg",
                        "3:2M-jBPBTfB6xw99KFJa0NZqSowROjO-jOxVxdYcZInRf8LrZiqp9Xpyj3QPPfO7iMNJ4oihKH24KYAwg0UNE_aqr2w",
                        i.class), null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(80, null, error);
            }
        }
        try {
            return (LongAdder) ((CallSite) linked.get()).getTarget().invokeExact(instance);
        } catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }

    private static LongAdder site$79(bk instance) {
        // Cell 81 for site 79.
        Linkage$ linked = Linkage$.cells.get(81);
        if (linked == null) {
            try {
                linked = Linkage$.keep(81,
                        Linkage$.site(handle$0(), MethodHandles.lookup(), "f", type$1(), bk.class,
                        "3:N4N1_NhjJEd9shNXhjxqS8ZoTC3pFQN8qcM9KXaf1ak",
                        "3:qdH5L3NOtUMJBw2PVKujNrqrxS4I3ZOWKME71SQrRsEGNTmwWWYNkXOZDWmO7syrs6lgxa_96NjdKgikf-4Nfb2ALg",
                        i.class), null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(81, null, error);
            }
        }
        try {
            return (LongAdder) ((CallSite) linked.get()).getTarget().invokeExact(instance);
        } catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }

    private static LongAdder site$80(bk instance) {
        // Cell 82 for site 80.
        Linkage$ linked = Linkage$.cells.get(82);
        if (linked == null) {
            try {
                linked = Linkage$.keep(82,
                        Linkage$.site(handle$0(), MethodHandles.lookup(), "f", type$1(), bk.class,
                        "3:quBpMUVsS_evTDgzCm_X1a-knjM2z98VWlDU2iEAv4A",
                        "3:ixPegW6fRfF9SKP5QCZSCRbXtHHV7RZL40Kt4-vS53R9I6GCgzUTjj60tlAcNpRPLyvFSFPB3zyh7oh9IS-5fDfgcA",
                        i.class), null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(82, null, error);
            }
        }
        try {
            return (LongAdder) ((CallSite) linked.get()).getTarget().invokeExact(instance);
        } catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }

    private static LongAdder site$81(bk instance) {
        // Cell 83 for site 81.
        Linkage$ linked = Linkage$.cells.get(83);
        if (linked == null) {
            try {
                linked = Linkage$.keep(83,
                        Linkage$.site(handle$0(), MethodHandles.lookup(), "f", type$1(), bk.class,
                        "3:F89Q-4ZG3vfEd-2kFMzGH2Hx1oAYeWydevoYiMrQo2M",
                        "3:OCdF8dmGU8wEJcUbPceHSRO98rJSnCwn6amU4f33Tga7GpHTErZiFUnv9zI1OOz1RHvrHX8I2t3ZlTIQDfPDG3w4HQ",
                        i.class), null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(83, null, error);
            }
        }
        try {
            return (LongAdder) ((CallSite) linked.get()).getTarget().invokeExact(instance);
        } catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }

    private static LongAdder site$82(bk instance) {
        // Cell 84 is the last one used here, so a new site would take cell 85 as site$83.
        Linkage$ linked = Linkage$.cells.get(84);
        if (linked == null) {
            try {
                linked = Linkage$.keep(84,
                        Linkage$.site(handle$0(), MethodHandles.lookup(), "f", type$1(), bk.class,
                        "3:7fCZLvdna9DZKcDqnpH8QAYaRGsyCv0AgNE-zj8NOr4",
                        "3:R5w6IRYUoVbF95TDB-tDn_G-HstHA2PVVIUbvdeHQhXWmeoK9sf1Cl5x_3bKQWI_nUokp02mLzXHlGEaVb9T9PckEQ",
                        i.class), null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(84, null, error);
            }
        }
        try {
            // The same exact-type rule applies: the bk argument and the LongAdder cast must match
            // type$1().
            return (LongAdder) ((CallSite) linked.get()).getTarget().invokeExact(instance);
        } catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }
}
