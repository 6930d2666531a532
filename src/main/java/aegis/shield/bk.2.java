package aegis.shield;

import java.lang.invoke.CallSite;
import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.atomic.LongAdder;

public final class bk {
    // Links the call site in its slot on first use, then reads the field through it.
    private static LongAdder site$17(bk rt) {
      // Each site$N method owns slot N+1 and no other method uses that slot. A new site needs its
      // own unused slot, or it would pick up another site's linkage.
      Linkage$ link = Linkage$.cells.get(18);
      // Two threads can both see an empty slot and both link. Whichever result keep stores in the
      // slot is the one the slot then holds.
      if (link == null) {
        try {
          // The type passed here must match the cast and arguments at invokeExact below. With a
          // LongAdder return, type$1 is the only type that fits.
          link = Linkage$.keep(18, Linkage$.site(handle$0(), MethodHandles.lookup(), "f",
              type$1(), bk.class, "3:-Fax0iAClSleHp9Sm5SQi0ETUxNzmnSJbmSZddjq5uc", "3:3AR_FsUyOw8MKlgva6GCH1XeRrsLk-LQWrtGnPLMB6WJFoTu_-2_LIjXbEW0V_uUBYTc_iXz2M1xx2mAqAoAK49MNQ", i.class), null);
        } catch (LinkageError e) {
          // A linkage failure is kept in the slot instead of a call site. The slot is then no
          // longer null, so later calls do not try to link again here.
          link = Linkage$.keep(18, null, e);
        }
      }
      try {
        // invokeExact needs the call's static type to match the site's type exactly: here
        // (bk)LongAdder. Dropping or changing the cast makes the call fail with
        // WrongMethodTypeException.
        return (LongAdder) ((CallSite) link.get()).getTarget().invokeExact(rt);
      } catch (Throwable t) {
        // pass converts whatever the target threw, including a stored linkage error, into
        // something thrown from here. The throw keyword lets the compiler see that the method ends
        // on this path.
        throw Linkage$.pass(t);
      }
    }

    private static LongAdder site$18(bk rt) {
      Linkage$ link = Linkage$.cells.get(19);
      if (link == null) {
        try {
          link = Linkage$.keep(19, Linkage$.site(handle$0(), MethodHandles.lookup(), "f",
              type$1(), bk.class, "3:cIIB3swUJhsZzB8F504XxVkuH1vffp5p7Ubklz50qi0", "3:hDDRJ3dwksddBszvDLCkBPf2d1HHTdWq60YVuHWPD0FE_pkvF3EY6_icmbYGw0zUmj56nFVZJYiXTDski4ZKtqhkug", i.class), null);
        } catch (LinkageError e) {
          link = Linkage$.keep(19, null, e);
        }
      }
      try {
        return (LongAdder) ((CallSite) link.get()).getTarget().invokeExact(rt);
      } catch (Throwable t) {
        throw Linkage$.pass(t);
      }
    }

    private static LongAdder site$19(bk rt) {
      Linkage$ link = Linkage$.cells.get(20);
      if (link == null) {
        try {
          link = Linkage$.keep(20, Linkage$.site(handle$0(), MethodHandles.lookup(), "f",
              type$1(), bk.class, "3:NcI6SUUq3Nb2E3TlPfOm_1HanNbzziIzJxqpk_rjJyE", "3:jQPn5NTJu4wr0I10-5axdcOWcrGCp3gG3SDB7NyX-p4Q_OjiCfdLc31HoOLmp2YL0PWaL3LR7GYK630NelZm3jCHRw", i.class), null);
        } catch (LinkageError e) {
          link = Linkage$.keep(20, null, e);
        }
      }
      try {
        return (LongAdder) ((CallSite) link.get()).getTarget().invokeExact(rt);
      } catch (Throwable t) {
        throw Linkage$.pass(t);
      }
    }

    private static LongAdder site$20(bk rt) {
      Linkage$ link = Linkage$.cells.get(21);
      if (link == null) {
        try {
          link = Linkage$.keep(21, Linkage$.site(handle$0(), MethodHandles.lookup(), "f",
              type$1(), bk.class, "3:PFEcJ0C97cbOzUhoYyBM1EPSfO3Ct7J3jO9R3tcvaqM", "3:LdW2GtmqpSfDXrZutQTrJ351n9xqNfzJ6fEV9oUdp2ZL6v06VgaJc_TZORO8K_dOVNJ_UrnmTNMV63M_99hRHCGE8Q", i.class), null);
        } catch (LinkageError e) {
          link = Linkage$.keep(21, null, e);
        }
      }
      try {
        return (LongAdder) ((CallSite) link.get()).getTarget().invokeExact(rt);
      } catch (Throwable t) {
        throw Linkage$.pass(t);
      }
    }

    private static LongAdder site$21(bk rt) {
      Linkage$ link = Linkage$.cells.get(22);
      if (link == null) {
        try {
          link = Linkage$.keep(22, Linkage$.site(handle$0(), MethodHandles.lookup(), "f",
              type$1(), bk.class, "3:gUaOltAsbQWCDERUogf02Js-PrPGEEK5Q2Cf3YL3YTY", "3:nh6JOAj84MuvVdJBjIKIndprremXcKTS--0l4sxvsZOSBTFm8EwcxCG6JOZiFrS4ht6e1e106rD2wNJh-o0hKLy5iQ", i.class), null);
        } catch (LinkageError e) {
          link = Linkage$.keep(22, null, e);
        }
      }
      try {
        return (LongAdder) ((CallSite) link.get()).getTarget().invokeExact(rt);
      } catch (Throwable t) {
        throw Linkage$.pass(t);
      }
    }

    private static LongAdder site$22(bk rt) {
      Linkage$ link = Linkage$.cells.get(23);
      if (link == null) {
        try {
          link = Linkage$.keep(23, Linkage$.site(handle$0(), MethodHandles.lookup(), "f",
              type$1(), bk.class, "3:OjVwzUbybRCK9xnZZ3s0gCMDCtvF79YZqj-KbUW2ToY", "3:Akr2Fq8uq4iMKkIStD4iGSgnmzC2Nkj4pNOwDJ-PaJgb6wsRPSCenDa3hWGSJG5E1ZXwFGAaF2gfPiTK8RgU9q0dgQ", i.class), null);
        } catch (LinkageError e) {
          link = Linkage$.keep(23, null, e);
        }
      }
      try {
        return (LongAdder) ((CallSite) link.get()).getTarget().invokeExact(rt);
      } catch (Throwable t) {
        throw Linkage$.pass(t);
      }
    }

    private static LongAdder site$23(bk rt) {
      Linkage$ link = Linkage$.cells.get(24);
      if (link == null) {
        try {
          link = Linkage$.keep(24, Linkage$.site(handle$0(), MethodHandles.lookup(), "f",
              type$1(), bk.class, "3:2V5eEha72CZzsQXLICuxI3D69S5n_Nbih2xVvS84mXI", "3:IASzyJ6_62SWu0DGkmtTCamJiUNbfSYMITcDNixiy9Ihw9xXvL0xMWhvQMzItNkJXPRmld2-XPXmr_Ss6XIuo1N6-A", i.class), null);
        } catch (LinkageError e) {
          link = Linkage$.keep(24, null, e);
        }
      }
      try {
        return (LongAdder) ((CallSite) link.get()).getTarget().invokeExact(rt);
      } catch (Throwable t) {
        throw Linkage$.pass(t);
      }
    }

    private static LongAdder site$24(bk rt) {
      Linkage$ link = Linkage$.cells.get(25);
      if (link == null) {
        try {
          link = Linkage$.keep(25, Linkage$.site(handle$0(), MethodHandles.lookup(), "f",
              type$1(), bk.class, "3:fY4Y1DKmbrvnPRhMUU3P8GYWem5NSnU0JO2sumKcsME", "3:5mHL537YLfByQmx-fZGNzliqL1bZs8xiKMl9iAhAsWF1uYCjGSNRfv4qHtfCh2gMAVyF2a3XSg6jDoQi8Tx4S8Dp5Q", i.class), null);
        } catch (LinkageError e) {
          link = Linkage$.keep(25, null, e);
        }
      }
      try {
        return (LongAdder) ((CallSite) link.get()).getTarget().invokeExact(rt);
      } catch (Throwable t) {
        throw Linkage$.pass(t);
      }
    }

    private static LongAdder site$25(bk rt) {
      Linkage$ link = Linkage$.cells.get(26);
      if (link == null) {
        try {
          link = Linkage$.keep(26, Linkage$.site(handle$0(), MethodHandles.lookup(), "f",
              type$1(), bk.class, "3:FBRdSR7iYeh7fgnheBt-dkC6hYFqzohg8LLruyTQmdg", "3:D-zXAh4DCLcB4jQSLArht7r9Y5iRWgHbLPOWpTUIBVTxGe2sjlWBXuPQPkObDsZrpPOrbJ52S4rXGV_U0-8diYYErQ", i.class), null);
        } catch (LinkageError e) {
          link = Linkage$.keep(26, null, e);
        }
      }
      try {
        return (LongAdder) ((CallSite) link.get()).getTarget().invokeExact(rt);
      } catch (Throwable t) {
        throw Linkage$.pass(t);
      }
    }

    private static LongAdder site$26(bk rt) {
      Linkage$ link = Linkage$.cells.get(27);
      if (link == null) {
        try {
          link = Linkage$.keep(27, Linkage$.site(handle$0(), MethodHandles.lookup(), "f",
              type$1(), bk.class, "3:_d_XXQOPWt6zKYlYBSZY4gwpQAncE8-53HV5NCGhHsU", "3:p9JOydQUM9yw0Wgh2SILh8-xV4Bmw91Ngaxtl7MJMg88LQjuZgEGPXlSJY2zpW4qWW-8pd63IkPOYR1BCdZDeEGRNw", i.class), null);
        } catch (LinkageError e) {
          link = Linkage$.keep(27, null, e);
        }
      }
      try {
        return (LongAdder) ((CallSite) link.get()).getTarget().invokeExact(rt);
      } catch (Throwable t) {
        throw Linkage$.pass(t);
      }
    }

    private static LongAdder site$27(bk rt) {
      Linkage$ link = Linkage$.cells.get(28);
      if (link == null) {
        try {
          link = Linkage$.keep(28, Linkage$.site(handle$0(), MethodHandles.lookup(), "f",
              type$1(), bk.class, "3:Kx2DK6WiZgDEjfmXFXWBG6Q2gnQlkEuMBewToMolJ9k", "3:sgC4iZgwKQIR0DunD_sQwPLj1O5QgmwTXO16xZ1V32QqXeyDHPR45Z2KHLsTOK5689zzp3xHTAv1KiBWJMK82XQ4KA", i.class), null);
        } catch (LinkageError e) {
          link = Linkage$.keep(28, null, e);
        }
      }
      try {
        return (LongAdder) ((CallSite) link.get()).getTarget().invokeExact(rt);
      } catch (Throwable t) {
        throw Linkage$.pass(t);
      }
    }

    private static LongAdder site$28(bk rt) {
      Linkage$ link = Linkage$.cells.get(29);
      if (link == null) {
        try {
          link = Linkage$.keep(29, Linkage$.site(handle$0(), MethodHandles.lookup(), "f",
              type$1(), bk.class, "3:-SCnJdd4ioapp_Cd41G8RVuerPZN11Bc6QI5E6JxQd4", "3:1ordNupPaQ5uF84k-9rbtBMKcSUdznP6Nt7ZKZyC9EYkirIx-O_Y2oQ1FA1tyEP2_MHk6IiqswgZ7-i_I9PdjQxfvA", i.class), null);
        } catch (LinkageError e) {
          link = Linkage$.keep(29, null, e);
        }
      }
      try {
        return (LongAdder) ((CallSite) link.get()).getTarget().invokeExact(rt);
      } catch (Throwable t) {
        throw Linkage$.pass(t);
      }
    }

    /**
     * This is the only read in this file that returns AtomicLong, so it links with type$2 rather
     * than type$1.
     */
    private static AtomicLong site$29(bk rt) {
      Linkage$ link = Linkage$.cells.get(30);
      if (link == null) {
        try {
          // type$2 has to stay in step with the AtomicLong cast below. If it said LongAdder,
          // invokeExact would fail.
          link = Linkage$.keep(30, Linkage$.site(handle$0(), MethodHandles.lookup(), "f",
              type$2(), bk.class, "3:zm42fPxWWUVb7D-EU4lwdos2GWV2TF6VhyWGgRdAzjQ", "3:9ZTxRntD_mvsmwwapnO01Mk-WwqV0sPdj1X6zuEzN-ed_bkwrfSlbU3E3wIVMywbA6sHnAj55s1vIbeWjyz77tFt3lk", i.class), null);
        } catch (LinkageError e) {
          link = Linkage$.keep(30, null, e);
        }
      }
      try {
        return (AtomicLong) ((CallSite) link.get()).getTarget().invokeExact(rt);
      } catch (Throwable t) {
        throw Linkage$.pass(t);
      }
    }

    /**
     * Builds the type (bk)AtomicLong used only by site$29.
     */
    private static MethodType type$2() {
      Class<?>[] args = new Class<?>[]{bk.class};
      return MethodType.methodType(AtomicLong.class, args);
    }

    private static LongAdder site$30(bk rt) {
      Linkage$ link = Linkage$.cells.get(31);
      if (link == null) {
        try {
          link = Linkage$.keep(31, Linkage$.site(handle$0(), MethodHandles.lookup(), "f",
              type$1(), bk.class, "3:aYfKxLhxquGZmmZuqq5VSCxCrm9XYVL3i6A5OXoXcw", "3:7vFj8dtTH52kasVyM-LRQf4p0VCKeA1yZChF629YENqTcHGB2N8HinFqw2V_VCj7L9d-Bj8ukRvLSIWCDtvpZcGENQ", i.class), null);
        } catch (LinkageError e) {
          link = Linkage$.keep(31, null, e);
        }
      }
      try {
        return (LongAdder) ((CallSite) link.get()).getTarget().invokeExact(rt);
      } catch (Throwable t) {
        throw Linkage$.pass(t);
      }
    }

    private static LongAdder site$31(bk rt) {
      Linkage$ link = Linkage$.cells.get(32);
      if (link == null) {
        try {
          link = Linkage$.keep(32, Linkage$.site(handle$0(), MethodHandles.lookup(), "f",
              type$1(), bk.class, "3:f__XMxhFh5st-MKFzOO2XFbxr8sEGd2TBQxmV0eWm74", "3:ONY1w4Z9trPpdvH6Vo8VC283kGQRR2L8KXfonpY6WoNoX58-DYIgEjXT36o95xC-UE-HduJD9W-cz8IkAt_YYlWqvQ", i.class), null);
        } catch (LinkageError e) {
          link = Linkage$.keep(32, null, e);
        }
      }
      try {
        return (LongAdder) ((CallSite) link.get()).getTarget().invokeExact(rt);
      } catch (Throwable t) {
        throw Linkage$.pass(t);
      }
    }

    private static LongAdder site$32(bk rt) {
      Linkage$ link = Linkage$.cells.get(33);
      if (link == null) {
        try {
          link = Linkage$.keep(33, Linkage$.site(handle$0(), MethodHandles.lookup(), "f",
              type$1(), bk.class, "3:HK7NW4B9o_jDfbJooKDE7aBZBcB5DwkxVUg5i6i3rok", "3:NG4E5dADWG7AFbWxTyR3wte7Xth4BCc3TJJiOcpHWlEBooenNmjqP_UOLIvO08SF7h3S5SipP1y3-jfsTkPovOks9g", i.class), null);
        } catch (LinkageError e) {
          link = Linkage$.keep(33, null, e);
        }
      }
      try {
        return (LongAdder) ((CallSite) link.get()).getTarget().invokeExact(rt);
      } catch (Throwable t) {
        throw Linkage$.pass(t);
      }
    }

    private static LongAdder site$33(bk rt) {
      Linkage$ link = Linkage$.cells.get(34);
      if (link == null) {
        try {
          link = Linkage$.keep(34, Linkage$.site(handle$0(), MethodHandles.lookup(), "f",
              type$1(), bk.class, "3:4BXwjZ-6A09TSV6cpDNfqwf9d4sIvIzkA2N61dDXcA", "3:pIfjqoB2olhmGF8Zgv4T_wRyaw3r-e4k8N8Ayl9wHlnLqaCno2bsdstR6FOvcU5IJ9TY62URMxZQx6oFxOBHlsXoVA", i.class), null);
        } catch (LinkageError e) {
          link = Linkage$.keep(34, null, e);
        }
      }
      try {
        return (LongAdder) ((CallSite) link.get()).getTarget().invokeExact(rt);
      } catch (Throwable t) {
        throw Linkage$.pass(t);
      }
    }

    private static LongAdder site$34(bk rt) {
      Linkage$ link = Linkage$.cells.get(35);
      if (link == null) {
        try {
          link = Linkage$.keep(35, Linkage$.site(handle$0(), MethodHandles.lookup(), "f",
              type$1(), bk.class, "3:IB8mgCfDB4TEMtUGZMqjF9v7IddCRivJmt5QTUxzjQ", "3:sRm2eSZtIgRpsEx78FdbRbDYQXXjvBbgTlmw9jll7HDoBbE_OysUbIiDc6psn6oY44337crRrkfG7WATIX4GkItGzQ", i.class), null);
        } catch (LinkageError e) {
          link = Linkage$.keep(35, null, e);
        }
      }
      try {
        return (LongAdder) ((CallSite) link.get()).getTarget().invokeExact(rt);
      } catch (Throwable t) {
        throw Linkage$.pass(t);
      }
    }

    // Links the call site in its slot on first use, then stores the value through it.
    private static void site$35(bk rt, int value) {
      // Stores go through handle$1 and the name "p", and reads go through handle$0 and the name
      // "f". Mixing the two would link a site of the wrong kind.
      Linkage$ link = Linkage$.cells.get(36);
      if (link == null) {
        try {
          // type$3 is (bk,int)void, so the call below must pass exactly a bk and an int and use no
          // result.
          link = Linkage$.keep(36, Linkage$.site(handle$1(), MethodHandles.lookup(), "p",
              type$3(), bk.class, "3:Tcy6DIsFdG0qQ249sRQ9ZsAsh1gmLDAJ4axpY7HmJA", "3:7YdncM4GR6HaeB-ftK5ubcClp1a1tMR8aZohmhw", i.class), null);
        } catch (LinkageError e) {
          link = Linkage$.keep(36, null, e);
        }
      }
      try {
        ((CallSite) link.get()).getTarget().invokeExact(rt, value);
      } catch (Throwable t) {
        throw Linkage$.pass(t);
      }
    }

    // Resolves the bootstrap method c.m513 once and caches it in slot 37.
    private static MethodHandle handle$1() {
      // Slot 37 sits between the store sites' slots 36 and 38 and belongs only to this handle.
      Linkage$ link = Linkage$.cells.get(37);
      if (link == null) {
        try {
          // The lookup needs c.m513 to be static with exactly the type$0 type. A different
          // signature shows up as a ReflectiveOperationException or a LinkageError.
          link = Linkage$.keep(37, MethodHandles.lookup().findStatic(c.class, "m513",
              type$0()), null);
        } catch (ReflectiveOperationException e) {
          // ReflectiveOperationException is checked, so it is turned into a failure object by
          // Linkage$.failure before being kept. LinkageError is kept as it is.
          link = Linkage$.keep(37, null, Linkage$.failure(e));
        } catch (LinkageError e) {
          link = Linkage$.keep(37, null, e);
        }
      }
      // If the lookup failed, the slot holds the error rather than a handle. What get does then is
      // up to Linkage$.
      return (MethodHandle) link.get();
    }

    /**
     * Builds (bk,int)void for the two store sites, site$35 and site$36.
     */
    private static MethodType type$3() {
      Class<?>[] args = new Class<?>[]{bk.class, int.class};
      return MethodType.methodType(void.class, args);
    }

    private static void site$36(bk rt, int value) {
      Linkage$ link = Linkage$.cells.get(38);
      if (link == null) {
        try {
          link = Linkage$.keep(38, Linkage$.site(handle$1(), MethodHandles.lookup(), "p",
              type$3(), bk.class, "3:1yR4Qw8mTPwqwXwtdHbjMj_4ealDvnYim_YzNSDbXw", "3:tNDo_y1HBHktLAdCdKdTA69aT_nFVvv51Fb3LxI", i.class), null);
        } catch (LinkageError e) {
          link = Linkage$.keep(38, null, e);
        }
      }
      try {
        ((CallSite) link.get()).getTarget().invokeExact(rt, value);
      } catch (Throwable t) {
        throw Linkage$.pass(t);
      }
    }

    private static int[] site$37(bk rt) {
      Linkage$ link = Linkage$.cells.get(39);
      if (link == null) {
        try {
          // This read returns int[], so it links with type$4, and the cast below has to stay
          // int[].
          link = Linkage$.keep(39, Linkage$.site(handle$0(), MethodHandles.lookup(), "f",
              type$4(), bk.class, "3:kAwmMLPu9yTENqL53JGJ5hgKOqe0ZrdXopCrwLUMg2I", "3:whqSvmpxQ63_AyEeIm5bNK65wYyFbKsWvcnS7v0D", i.class), null);
        } catch (LinkageError e) {
          link = Linkage$.keep(39, null, e);
        }
      }
      try {
        return (int[]) ((CallSite) link.get()).getTarget().invokeExact(rt);
      } catch (Throwable t) {
        throw Linkage$.pass(t);
      }
    }

    /**
     * Builds (bk)int[], used only by site$37.
     */
    private static MethodType type$4() {
      Class<?>[] args = new Class<?>[]{bk.class};
      return MethodType.methodType(int[].class, args);
    }
}
