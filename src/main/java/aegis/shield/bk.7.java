package aegis.shield;

import java.lang.invoke.CallSite;
import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.WrongMethodTypeException;
import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.atomic.AtomicReferenceArray;
import java.util.concurrent.atomic.LongAdder;

public final class bk {

    /**
     * Links cell 130 on first use, then calls its current target with owner. The returned
     * LongAdder comes from that target; this method never creates one.
     */
    private static LongAdder site$128(bk owner) {
        Linkage$ linked = Linkage$.cells.get(130);
        if (linked == null) {
            try {
                // The returned value, not the one built here, is used from now on. Another thread
                // may have stored its result first.
                linked = Linkage$.keep(
                        130,
                        Linkage$.site(
                                handle$0(),
                                MethodHandles.lookup(),
                                "f",
                                type$1(),
                                bk.class,
                                "3:HWIwhMPqhHyrE2x-M0JnHUbBxSOh8pun0ZxdhaYN9y0",
                                "3:MjDmCRwg-7Rbv9oKF_rJuIi7mX9iivsoec4tigFNjogzB9pvE2CuAlWBbJSRFZNcuS65wzQ-GwpNfv_L5iM-U8vmqQ",
                                i.class
                        ),
                        null
                );
            } catch (LinkageError error) {
                // Caches the failure so every later call to this site throws the same error.
                linked = Linkage$.keep(130, null, error);
            }
        }
        // Runs even when linking failed. get() then throws the cached error, so the call below is
        // only reached with a linked CallSite.
        try {
            // The cast to LongAdder and the bk argument type are part of the exact call type.
            // Changing either breaks invokeExact with WrongMethodTypeException.
            return (LongAdder) ((CallSite) linked.get()).getTarget().invokeExact(owner);
        } catch (Throwable thrown) {
            // Anything the target throws, checked or not, reaches the caller unwrapped.
            throw Linkage$.pass(thrown);
        }
    }

    /**
     * Same linking scheme as site$128, using cell 131.
     */
    private static LongAdder site$129(bk owner) {
        Linkage$ linked = Linkage$.cells.get(131);
        if (linked == null) {
            try {
                linked = Linkage$.keep(
                        131,
                        Linkage$.site(
                                handle$0(),
                                MethodHandles.lookup(),
                                "f",
                                type$1(),
                                bk.class,
                                "3:wXID1zwzq95C1aM_6Ts-raaLiNI-JHKMjZQpLcIGCgs",
                                "3:CeKUR3zZD3jRF_Pqai6AMmsBkK5SbvYx8Hy0cJq5jgM2-Mpfk1G_-Vzg1TQGE9Be8ian8ORH9jJKfC9YJw-t4lgVlw",
                                i.class
                        ),
                        null
                );
            } catch (LinkageError error) {
                linked = Linkage$.keep(131, null, error);
            }
        }
        try {
            return (LongAdder) ((CallSite) linked.get()).getTarget().invokeExact(owner);
        } catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }

    /**
     * Same linking scheme as site$128, using cell 132.
     */
    private static LongAdder site$130(bk owner) {
        Linkage$ linked = Linkage$.cells.get(132);
        if (linked == null) {
            try {
                linked = Linkage$.keep(
                        132,
                        Linkage$.site(
                                handle$0(),
                                MethodHandles.lookup(),
                                "f",
                                type$1(),
                                bk.class,
                                "3:zRBGAZk_M8Vvysecx2E1WRaPT0zzLvqWWtczwPnHWeo",
                                "3:XO0AmVPC2isXinNV05wV5CEQ54Mt-yClUrJsiAuy2O9AhqJyqErLEBsvjTGGAJHsYzA-9CPN9UymSUKMX_2QAaqr_A",
                                i.class
                        ),
                        null
                );
            } catch (LinkageError error) {
                linked = Linkage$.keep(132, null, error);
            }
        }
        try {
            return (LongAdder) ((CallSite) linked.get()).getTarget().invokeExact(owner);
        } catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }

    /**
     * Same linking scheme as site$128, using cell 133.
     */
    private static LongAdder site$131(bk owner) {
        Linkage$ linked = Linkage$.cells.get(133);
        if (linked == null) {
            try {
                linked = Linkage$.keep(
                        133,
                        Linkage$.site(
                                handle$0(),
                                MethodHandles.lookup(),
                                "f",
                                type$1(),
                                bk.class,
                                "3:JuD9jZY_cg7-csEWEbkwOLF0i4OjyvjQt3IbzWw1XkI",
                                "3:FWtyx9_e471eka-8uL08q0Z_Gr5XNmz9w2E0rIxf4ygLbqGXCHWs7HVqKyRj4txdyRLpzy0CcBncHPXEkznDiPY2Xg",
                                i.class
                        ),
                        null
                );
            } catch (LinkageError error) {
                linked = Linkage$.keep(133, null, error);
            }
        }
        try {
            return (LongAdder) ((CallSite) linked.get()).getTarget().invokeExact(owner);
        } catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }

    /**
     * Same linking scheme as site$128, using cell 134. The result type here is AtomicLong, paired
     * with type$2 rather than type$1. Both must change together to keep the exact call type.
     */
    private static AtomicLong site$132(bk owner) {
        Linkage$ linked = Linkage$.cells.get(134);
        if (linked == null) {
            try {
                linked = Linkage$.keep(
                        134,
                        Linkage$.site(
                                handle$0(),
                                MethodHandles.lookup(),
                                "f",
                                type$2(),
                                bk.class,
                                "3:FDzDmzfH0t1bgc3U4XGncC4AUHLLeRJWexvx7LotL80",
                                "3:CuYXctDIbkzkeyndCKJFv1iJxJPAinRczEmVYqK1CTt3xCMl999FslKJjs2IP1-Jgyrkpk8tgo6n0oPDhXnlZuCMYNY",
                                i.class
                        ),
                        null
                );
            } catch (LinkageError error) {
                linked = Linkage$.keep(134, null, error);
            }
        }
        try {
            // The cast must stay AtomicLong to match the call type checked at link time.
            return (AtomicLong) ((CallSite) linked.get()).getTarget().invokeExact(owner);
        } catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }

    /**
     * Same linking scheme as site$128, using cell 135.
     */
    private static LongAdder site$133(bk owner) {
        Linkage$ linked = Linkage$.cells.get(135);
        if (linked == null) {
            try {
                linked = Linkage$.keep(
                        135,
                        Linkage$.site(
                                handle$0(),
                                MethodHandles.lookup(),
                                "f",
                                type$1(),
                                bk.class,
                                "3:qcK-d60zn8AuX8LIFJBomWmu0bAt_McKeQq6pov-6w",
                                "3:L3TwQwPX_jAvVi9ErqZpgsrLXgUR-Rap1FeE6dNiXQJ-KEnVN-BEeGm6Qryrp82DQmWsaQ_gCFpZ_Y_KtuOOgHIHBg",
                                i.class
                        ),
                        null
                );
            } catch (LinkageError error) {
                linked = Linkage$.keep(135, null, error);
            }
        }
        try {
            return (LongAdder) ((CallSite) linked.get()).getTarget().invokeExact(owner);
        } catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }

    /**
     * Same linking scheme as site$128, using cell 136.
     */
    private static LongAdder site$134(bk owner) {
        Linkage$ linked = Linkage$.cells.get(136);
        if (linked == null) {
            try {
                linked = Linkage$.keep(
                        136,
                        Linkage$.site(
                                handle$0(),
                                MethodHandles.lookup(),
                                "f",
                                type$1(),
                                bk.class,
                                "3:ZZatvPo0z62wgvxXe3B86Dx_kwfLScWSu3UZUVxT0Vo",
                                "3:lL4XSA5VBx6dM0dulpu_fvQxUc_JLmyQ7S3J5nJeo6Xcs74nw7ha5e_65CYZOMx8_bWepwbuVLUG8iInN9gZLRzCeQ",
                                i.class
                        ),
                        null
                );
            } catch (LinkageError error) {
                linked = Linkage$.keep(136, null, error);
            }
        }
        try {
            return (LongAdder) ((CallSite) linked.get()).getTarget().invokeExact(owner);
        } catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }

    /**
     * Same linking scheme as site$128, using cell 137.
     */
    private static LongAdder site$135(bk owner) {
        Linkage$ linked = Linkage$.cells.get(137);
        if (linked == null) {
            try {
                linked = Linkage$.keep(
                        137,
                        Linkage$.site(
                                handle$0(),
                                MethodHandles.lookup(),
                                "f",
                                type$1(),
                                bk.class,
                                "3:YOxfCiOaATTjtLpYH43BqrGXpDhbJeW_mHLgN_tfeYU",
                                "3:uvuXTv_ezkdk0qEK1chzhWQUv927s6wkqYnVlQNAhQFlcs9ymyY9hVcIFKuUyGI_T3iHkigLmvoS1UbbnlR0lZx6mw",
                                i.class
                        ),
                        null
                );
            } catch (LinkageError error) {
                linked = Linkage$.keep(137, null, error);
            }
        }
        try {
            return (LongAdder) ((CallSite) linked.get()).getTarget().invokeExact(owner);
        } catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }

    /**
     * Same linking scheme as site$128, using cell 138.
     */
    private static LongAdder site$136(bk owner) {
        Linkage$ linked = Linkage$.cells.get(138);
        if (linked == null) {
            try {
                linked = Linkage$.keep(
                        138,
                        Linkage$.site(
                                handle$0(),
                                MethodHandles.lookup(),
                                "f",
                                type$1(),
                                bk.class,
                                "3:jRty_ljQ4cv_qwbc0g2d8lrt1fK8iskK9Rj8BNTdbQk",
                                "3:JcdvRJErU3oRjaQYKBP7C_0a5HNHFdNmJ6FHNi71CBj4Wl5WLWgWpcIR42bYmu-o9p32QsakLWFzr1fOn-_dnSvLzA",
                                i.class
                        ),
                        null
                );
            } catch (LinkageError error) {
                linked = Linkage$.keep(138, null, error);
            }
        }
        try {
            return (LongAdder) ((CallSite) linked.get()).getTarget().invokeExact(owner);
        } catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }

    /**
     * Same linking scheme as site$128, using cell 139.
     */
    private static LongAdder site$137(bk owner) {
        Linkage$ linked = Linkage$.cells.get(139);
        if (linked == null) {
            try {
                linked = Linkage$.keep(
                        139,
                        Linkage$.site(
                                handle$0(),
                                MethodHandles.lookup(),
                                "f",
                                type$1(),
                                bk.class,
                                "3:i1hEvj70bomiB3nqdeJdA5Sz5c_eRsBqUHyLE1HjVQ",
                                "3:ZzqdzrFT-JqNBfGb7efsV6ARpyomIP11BVUCSQTwF01H6RWzmX7Egx87RoiRt2bkCk7EgPCPEBwIWJ43mygEe5GOKQ",
                                i.class
                        ),
                        null
                );
            } catch (LinkageError error) {
                linked = Linkage$.keep(139, null, error);
            }
        }
        try {
            return (LongAdder) ((CallSite) linked.get()).getTarget().invokeExact(owner);
        } catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }

    /**
     * Same linking scheme as site$128, using cell 140.
     */
    private static LongAdder site$138(bk owner) {
        Linkage$ linked = Linkage$.cells.get(140);
        if (linked == null) {
            try {
                linked = Linkage$.keep(
                        140,
                        Linkage$.site(
                                handle$0(),
                                MethodHandles.lookup(),
                                "f",
                                type$1(),
                                bk.class,
                                "3:xjLnjhBV_CA7MjACdJ3fm4B_6n0Ii18ew8gahvGs8Q",
                                "3:-SkEHCLuNX0XupH-LIZK3zKTJlg_93eYdW9i1pB8BKKdk8ZUAsLKVS0kS29Xd8VbRTZLGulX6dZQzpRNtlN-j5xlUA",
                                i.class
                        ),
                        null
                );
            } catch (LinkageError error) {
                linked = Linkage$.keep(140, null, error);
            }
        }
        try {
            return (LongAdder) ((CallSite) linked.get()).getTarget().invokeExact(owner);
        } catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }

    /**
     * Same linking scheme as site$128, using cell 141. The result is an int array, paired with
     * type$4. The cast and the type must stay in step for invokeExact.
     */
    private static int[] site$139(bk owner) {
        Linkage$ linked = Linkage$.cells.get(141);
        if (linked == null) {
            try {
                linked = Linkage$.keep(
                        141,
                        Linkage$.site(
                                handle$0(),
                                MethodHandles.lookup(),
                                "f",
                                type$4(),
                                bk.class,
                                "3:pji-jpR8r7Kg5xsTv2_VBO6lEPSWz1lrNR972mB2-T4",
                                "3:fPg7thyBCcb82PapCjJaudP_ZdfA5YJKAUsM1ucr",
                                i.class
                        ),
                        null
                );
            } catch (LinkageError error) {
                linked = Linkage$.keep(141, null, error);
            }
        }
        try {
            return (int[]) ((CallSite) linked.get()).getTarget().invokeExact(owner);
        } catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }

    /**
     * Same linking scheme as site$132, using cell 142 and returning AtomicLong.
     */
    private static AtomicLong site$140(bk owner) {
        Linkage$ linked = Linkage$.cells.get(142);
        if (linked == null) {
            try {
                linked = Linkage$.keep(
                        142,
                        Linkage$.site(
                                handle$0(),
                                MethodHandles.lookup(),
                                "f",
                                type$2(),
                                bk.class,
                                "3:6meZpDQViPKAs0hrNjP76_hcnX_ZGz3yrDjOF0wXjDU",
                                "3:jNfJ9UrpomS96UC8-RC-Pn7WmX-6FzB4wvoV0JHgFDnEXqPdumu7_hZPiOia0kRps592NXKdsZN1WjBWnDBaQTa9sic",
                                i.class
                        ),
                        null
                );
            } catch (LinkageError error) {
                linked = Linkage$.keep(142, null, error);
            }
        }
        try {
            return (AtomicLong) ((CallSite) linked.get()).getTarget().invokeExact(owner);
        } catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }

    /**
     * Same linking scheme as site$132, using cell 143.
     */
    private static AtomicLong site$141(bk owner) {
        Linkage$ linked = Linkage$.cells.get(143);
        if (linked == null) {
            try {
                linked = Linkage$.keep(
                        143,
                        Linkage$.site(
                                handle$0(),
                                MethodHandles.lookup(),
                                "f",
                                type$2(),
                                bk.class,
                                "3:6waVoB9yc1KRIzsJ7c9YIjNhJm9MiOEzb4H5F4A8TM4",
                                "3:9E-krcEEufDDPdCi66rQOt2ZE9xUi4tu8cMUD7RIq7CUvSV4TDTrCXi6qDGVwDOh43V5gbXkRhPYbBi-TEWrfq12wf4",
                                i.class
                        ),
                        null
                );
            } catch (LinkageError error) {
                linked = Linkage$.keep(143, null, error);
            }
        }
        try {
            return (AtomicLong) ((CallSite) linked.get()).getTarget().invokeExact(owner);
        } catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }

    /**
     * Same linking scheme as site$132, using cell 144.
     */
    private static AtomicLong site$142(bk owner) {
        Linkage$ linked = Linkage$.cells.get(144);
        if (linked == null) {
            try {
                linked = Linkage$.keep(
                        144,
                        Linkage$.site(
                                handle$0(),
                                MethodHandles.lookup(),
                                "f",
                                type$2(),
                                bk.class,
                                "3:76_oESbe6tVo7hYe9RWUOMOkct0qpYyRiZWqMomfvqc",
                                "3:_2_NxNNGgwFnGY6aJEXwlYZcDbdFEGl3WGYrQtOFneU_qwKGo353fazowFTyd6e5tyaLzEgK36_tdES375CE-WqaxNI",
                                i.class
                        ),
                        null
                );
            } catch (LinkageError error) {
                linked = Linkage$.keep(144, null, error);
            }
        }
        try {
            return (AtomicLong) ((CallSite) linked.get()).getTarget().invokeExact(owner);
        } catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }

    /**
     * Same linking scheme as site$132, using cell 145.
     */
    private static AtomicLong site$143(bk owner) {
        Linkage$ linked = Linkage$.cells.get(145);
        if (linked == null) {
            try {
                linked = Linkage$.keep(
                        145,
                        Linkage$.site(
                                handle$0(),
                                MethodHandles.lookup(),
                                "f",
                                type$2(),
                                bk.class,
                                "3:QLrzmfJ727DHN-FxMss7OdopCYfTi3MFufYTfN8V6GY",
                                "3:119cQsE3SZCi9ffIqG-mSlmOOPXPnVP7_OljPjTp3R-pyt1dcHRkwFnF_MW49n_N5gM8j1A6jV_zsWSj6zjB-aoBSj4",
                                i.class
                        ),
                        null
                );
            } catch (LinkageError error) {
                linked = Linkage$.keep(145, null, error);
            }
        }
        try {
            return (AtomicLong) ((CallSite) linked.get()).getTarget().invokeExact(owner);
        } catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }

    /**
     * Same linking scheme as site$132, using cell 146.
     */
    private static AtomicLong site$144(bk owner) {
        Linkage$ linked = Linkage$.cells.get(146);
        if (linked == null) {
            try {
                linked = Linkage$.keep(
                        146,
                        Linkage$.site(
                                handle$0(),
                                MethodHandles.lookup(),
                                "f",
                                type$2(),
                                bk.class,
                                "3:KgjxG2dgxPqHvSAzyivTxY82cpPNHRSqd4b_5kqrYMk",
                                "3:-qXb8qCXCFyPS5ee5mOlZcjcna6EUmshC2dis2Np_Xi1UOAa73epTy1dLz2qRLttDLgwdhdgMvAAnCNd3QlNaTkQyjU",
                                i.class
                        ),
                        null
                );
            } catch (LinkageError error) {
                linked = Linkage$.keep(146, null, error);
            }
        }
        try {
            return (AtomicLong) ((CallSite) linked.get()).getTarget().invokeExact(owner);
        } catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }

    /**
     * Same linking scheme as site$132, using cell 147.
     */
    private static AtomicLong site$145(bk owner) {
        Linkage$ linked = Linkage$.cells.get(147);
        if (linked == null) {
            try {
                linked = Linkage$.keep(
                        147,
                        Linkage$.site(
                                handle$0(),
                                MethodHandles.lookup(),
                                "f",
                                type$2(),
                                bk.class,
                                "3:_hOHruMY1ql0az-QFDUBADSYYAOAQ0yo6rJDUByNAXY",
                                "3:Ck64u2YMhn72US_D4rU3xW8VqybpH7FqjPZVmsNTprFiz7BKKsl6aTVoXkjq5rqnbySZ_yearHrfUE6fOwBZvV3LeSs",
                                i.class
                        ),
                        null
                );
            } catch (LinkageError error) {
                linked = Linkage$.keep(147, null, error);
            }
        }
        try {
            return (AtomicLong) ((CallSite) linked.get()).getTarget().invokeExact(owner);
        } catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }

    /**
     * Same linking scheme as site$132, using cell 148.
     */
    private static AtomicLong site$146(bk owner) {
        Linkage$ linked = Linkage$.cells.get(148);
        if (linked == null) {
            try {
                linked = Linkage$.keep(
                        148,
                        Linkage$.site(
                                handle$0(),
                                MethodHandles.lookup(),
                                "f",
                                type$2(),
                                bk.class,
                                "3:HBm6rGSi_9UJzvoUp6H8JQXFMuaZZrKpc4GKzfAuGNo",
                                "3:WRUa1JwZf1Tg2z-MZxQrSkCjJ6d4iMmAltx7sKDlwYiG3PiKSGhZYnslS8Y1BT9hXiP-QdmzfWPvgmGo3ZtZw5E0KkQ",
                                i.class
                        ),
                        null
                );
            } catch (LinkageError error) {
                linked = Linkage$.keep(148, null, error);
            }
        }
        try {
            return (AtomicLong) ((CallSite) linked.get()).getTarget().invokeExact(owner);
        } catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }

    /**
     * Same linking scheme as site$132, using cell 149, the last slot the 150-cell array allows.
     */
    private static AtomicLong site$147(bk owner) {
        Linkage$ linked = Linkage$.cells.get(149);
        if (linked == null) {
            try {
                linked = Linkage$.keep(
                        149,
                        Linkage$.site(
                                handle$0(),
                                MethodHandles.lookup(),
                                "f",
                                type$2(),
                                bk.class,
                                "3:iNBHyQcqRuK_WGbdkwtTKAdBL4HrmkKATB9UssyOs2E",
                                "3:ZzntHhDgdLqvXwMjY9JoIP1rIJf23m5-9P0IX36L8e5N3p1DFWG_PIgCZc3WcpozDAJ87vni6vT3Gln8OL369LSg9cA",
                                i.class
                        ),
                        null
                );
            } catch (LinkageError error) {
                linked = Linkage$.keep(149, null, error);
            }
        }
        try {
            return (AtomicLong) ((CallSite) linked.get()).getTarget().invokeExact(owner);
        } catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }

    // Holds the outcome of linking one call site, either the linked value or the error it failed with.
    private static final class Linkage$ {

        /**
         * One slot per call site, indexed by cell number. The sites shown here use cells 130 to
         * 149, so the array must keep at least 150 slots or get and compareAndSet throw
         * IndexOutOfBoundsException.
         */
        static final AtomicReferenceArray<Linkage$> cells = new AtomicReferenceArray<>(150);

        final Object value;
        final LinkageError error;

        Linkage$(Object value, LinkageError error) {
            this.value = value;
            this.error = error;
        }

        // The first outcome stored in a cell wins; later ones are discarded.
        static Linkage$ keep(int cell, Object value, LinkageError error) {
            cells.compareAndSet(cell, null, new Linkage$(value, error));
            return cells.get(cell);
        }

        /**
         * Rethrows the cached linkage error on every call, so a cell that failed to link keeps
         * failing the same way.
         */
        Object get() {
            if (error != null) {
                throw error;
            }
            return value;
        }

        /**
         * The arguments follow bootstrap order: lookup, name, method type, then extra constants.
         * For that reason arguments[2] is the type the call site must have.
         */
        static Object site(MethodHandle bootstrap, Object... arguments) {
            try {
                Object made = bootstrap.invokeWithArguments(arguments);
                if (!(made instanceof CallSite)) {
                    throw new ClassCastException();
                }
                // The caller uses invokeExact, which needs the target type to match exactly. This
                // check turns a mismatch into an error at link time rather than at the first call.
                if (!((CallSite) made).getTarget().type().equals(arguments[2])) {
                    throw new WrongMethodTypeException();
                }
                return made;
            } catch (Error error) {
                throw error;
            } catch (Throwable thrown) {
                throw new BootstrapMethodError(thrown);
            }
        }

        /**
         * Resolves a constant through a bootstrap whose first parameter must be a Lookup and that
         * takes at least a lookup and a name. arguments[2] is the expected Class of the constant.
         */
        static Object constant(MethodHandle bootstrap, Object... arguments) {
            try {
                if (bootstrap.type().parameterCount() < 2 || bootstrap.type().parameterType(0) != MethodHandles.Lookup.class) {
                    throw new BootstrapMethodError();
                }
                // identity on the expected class casts the bootstrap's result to that type. A
                // result of the wrong type then fails here instead of at its later use.
                return MethodHandles.identity((Class<?>) arguments[2]).invoke(bootstrap.invokeWithArguments(arguments));
            } catch (Error error) {
                throw error;
            } catch (Throwable thrown) {
                throw new BootstrapMethodError(thrown);
            }
        }

        /**
         * Maps a reflective failure to the matching LinkageError subtype. Checks run in order and
         * a later match overwrites an earlier one; IncompatibleClassChangeError is the fallback. A
         * cause that is already a LinkageError is returned as is.
         */
        static LinkageError failure(ReflectiveOperationException thrown) {
            if (thrown.getCause() instanceof LinkageError) {
                return (LinkageError) thrown.getCause();
            }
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
            // Keeps the underlying cause when there is one, otherwise the reflective exception
            // itself, so the stack trace is not lost.
            error.initCause(thrown.getCause() == null ? thrown : thrown.getCause());
            return error;
        }

        // Rethrows any throwable without wrapping it, checked ones included.
        @SuppressWarnings("unchecked")
        static <T extends Throwable> RuntimeException pass(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }
}
