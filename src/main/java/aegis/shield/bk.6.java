package aegis.shield;

import java.lang.invoke.CallSite;
import java.lang.invoke.MethodHandles;
import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.atomic.LongAdder;

/**
 * Every method here follows one pattern. It looks up a slot in Linkage$.cells, links and stores
 * the call site on first use, and then invokes the call site's current target with the given
 * owner. Each slot number is the method's numeric suffix plus two, so site$106 uses 108 and
 * site$127 uses 129. Keep that offset when adding or renumbering methods, or two methods will
 * share one cached site.
 */
public final class bk {

   // Each site$ method links its call site once, caches it by slot, then invokes it.
   private static AtomicLong site$106(bk owner) {
      // A null cell means this slot has not been linked yet. Any non-null cell is reused as it is,
      // so linking runs at most once per slot unless two threads both see null first. In that case
      // both may link, and Linkage$.keep decides what stays in the cell.
      Linkage$ linkage = Linkage$.cells.get(108);
      if (linkage == null) {
         try {
            // The result of keep is used rather than the freshly built site. That way every caller
            // works from whatever the cell holds for slot 108.
            linkage = Linkage$.keep(108,
                  Linkage$.site(handle$0(), MethodHandles.lookup(), "f", type$2(), bk.class,
                  "3:_5WcBOCBW7nYShIKyMLy2Dk69WzlVrGLievomopI9vQ",
                  "3:veyG4xQwNMME0yeTVLu_8c3Cqv7I7xmLOYuC2xgS23sjw1HPZH7Rk9_gTiYtr9gZXSaJ0sFr2ThtlVWftnbep0b_LZo",
                  i.class), null);
         } catch (LinkageError failure) {
            // A failed link is stored in the slot in place of a site. Later calls then find a
            // non-null cell and do not retry linking. What linkage.get() does with a stored
            // failure is decided in Linkage$.
            linkage = Linkage$.keep(108, null, failure);
         }
      }
      // invokeExact needs the call-site type to match exactly: one bk argument and an AtomicLong
      // result, as described by type$2. Changing this cast, or passing a subtype of bk as the
      // static type, makes the call fail at run time with a WrongMethodTypeException. Anything
      // thrown, checked or not, goes through Linkage$.pass. Writing it as "throw" lets the
      // compiler treat the method as ending there.
      try { return (AtomicLong) ((CallSite) linkage.get()).getTarget().invokeExact(owner); } catch (Throwable thrown) { throw Linkage$.pass(thrown); }
   }

   /**
    * Same pattern as site$106, on slot 109.
    */
   private static AtomicLong site$107(bk owner) {
      Linkage$ linkage = Linkage$.cells.get(109);
      if (linkage == null) {
         try {
            linkage = Linkage$.keep(109,
                  Linkage$.site(handle$0(), MethodHandles.lookup(), "f", type$2(), bk.class,
                  "3:Udh7i41hLcUGnQfGOJPaIVTCi3_ZLa9iSkDpwKnPtbQ",
                  "3:Lztd2uI_NjeU6nwoM1DfrYCA2yUs0-u2Maf3Goggt3KFgr6O8r-wddJlRyOMCr9nYC1Zcsqn0zGyDu6UKGQF2MxDPhs",
                  i.class), null);
         } catch (LinkageError failure) {
            linkage = Linkage$.keep(109, null, failure);
         }
      }
      // The cast to AtomicLong must agree with type$2, because invokeExact does not convert return
      // types.
      try { return (AtomicLong) ((CallSite) linkage.get()).getTarget().invokeExact(owner); } catch (Throwable thrown) { throw Linkage$.pass(thrown); }
   }

   /**
    * Same pattern as site$106, on slot 110.
    */
   private static AtomicLong site$108(bk owner) {
      Linkage$ linkage = Linkage$.cells.get(110);
      if (linkage == null) {
         try {
            linkage = Linkage$.keep(110,
                  Linkage$.site(handle$0(), MethodHandles.lookup(), "f", type$2(), bk.class,
                  "3:SmYswlud1MP8GH2M-_pbRxPY5kMMG9p33vhWr1wO258",
                  "3:NMce3KPlXV3DprReisbnJOlhnuVLxxdN_Jpd1dj3V9vFK-g2vX_wFPAiF3WnL7fr-Aq3Qgj3uTxDeGa4DYEGzcAs_OE",
                  i.class), null);
         } catch (LinkageError failure) {
            linkage = Linkage$.keep(110, null, failure);
         }
      }
      // The cast to AtomicLong must agree with type$2. invokeExact checks the exact type at run
      // time.
      try { return (AtomicLong) ((CallSite) linkage.get()).getTarget().invokeExact(owner); } catch (Throwable thrown) { throw Linkage$.pass(thrown); }
   }

   /**
    * This is the first of the LongAdder-returning sites. These link with type$1 instead of type$2,
    * and the slot is the suffix plus two, here 111.
    */
   private static LongAdder site$109(bk owner) {
      Linkage$ linkage = Linkage$.cells.get(111);
      // A missing cell means the first call. Any stored entry, whether a site or a recorded
      // failure, skips linking.
      if (linkage == null) {
         try {
            linkage = Linkage$.keep(111,
                  Linkage$.site(handle$0(), MethodHandles.lookup(), "f", type$1(), bk.class,
                  "3:lo5Yw8gKRuEUxEB3m5drYkN21NINzDZj9keyeBI9tGw",
                  "3:m3LJNb3ojtgqwFwbYnoa_btP4_b0DlZ8-eONg0RD68yWd7uuqIeJho7faGP1QWDKOOfxxgHhchtixbJMaRR3acYdgg",
                  i.class), null);
         } catch (LinkageError failure) {
            // The failure is recorded so that slot 111 is not relinked on every call.
            linkage = Linkage$.keep(111, null, failure);
         }
      }
      // The cast to LongAdder must match the return type in type$1 for invokeExact to accept the
      // call.
      try { return (LongAdder) ((CallSite) linkage.get()).getTarget().invokeExact(owner); } catch (Throwable thrown) { throw Linkage$.pass(thrown); }
   }

   /**
    * Same LongAdder pattern, on slot 112.
    */
   private static LongAdder site$110(bk owner) {
      Linkage$ linkage = Linkage$.cells.get(112);
      if (linkage == null) {
         try {
            linkage = Linkage$.keep(112,
                  Linkage$.site(handle$0(), MethodHandles.lookup(), "f", type$1(), bk.class,
                  "3:tq1z7ZscGg98_0bhUOjjLBwZKr8ce06YY4g-jP8tBQw",
                  "3:M8dOMYPiV-XMTxbt2sxBRqNvB9qSVeioQi2CCTanF9t-UuuojcILeeNimvKQ2Xgn05ADyB5LiyQA7dzWZm9aUYbaqg",
                  i.class), null);
         } catch (LinkageError failure) {
            linkage = Linkage$.keep(112, null, failure);
         }
      }
      // A LongAdder cast with a bk argument; the exact type comes from type$1.
      try { return (LongAdder) ((CallSite) linkage.get()).getTarget().invokeExact(owner); } catch (Throwable thrown) { throw Linkage$.pass(thrown); }
   }

   /**
    * Same LongAdder pattern, on slot 113.
    */
   private static LongAdder site$111(bk owner) {
      Linkage$ linkage = Linkage$.cells.get(113);
      if (linkage == null) {
         try {
            linkage = Linkage$.keep(113,
                  Linkage$.site(handle$0(), MethodHandles.lookup(), "f", type$1(), bk.class,
                  "3:aX3T4fBO3Vf3F6sDW9hapNlwm5OiFeebh4Fxt27Hv7I",
                  "3:lqV4GNhgTugNouELSjXe7lmZ5LUv2qrJj7J_Kd1FJ3AOkvhpDJSyNiiF2KjQn8Wj94djJESYEZndlULAZyCRHyvzBQ",
                  i.class), null);
         } catch (LinkageError failure) {
            linkage = Linkage$.keep(113, null, failure);
         }
      }
      try { return (LongAdder) ((CallSite) linkage.get()).getTarget().invokeExact(owner); } catch (Throwable thrown) { throw Linkage$.pass(thrown); }
   }

   /**
    * Same LongAdder pattern, on slot 114.
    */
   private static LongAdder site$112(bk owner) {
      Linkage$ linkage = Linkage$.cells.get(114);
      if (linkage == null) {
         try {
            linkage = Linkage$.keep(114,
                  Linkage$.site(handle$0(), MethodHandles.lookup(), "f", type$1(), bk.class,
                  "3:7c3OQ9tOOZcYW4V8vtogPCyoUvCp94altGLJE6Zqg6U",
                  "3:0Xhp9ZHcoHJtAeObQ1Z4eF0JgfmsxgE9Mtq1V5AOLFe_RlJ9y68AFiVdQ-F76442gh3gFV5C0pkvAgIsGR46JXMPCQ",
                  i.class), null);
         } catch (LinkageError failure) {
            linkage = Linkage$.keep(114, null, failure);
         }
      }
      try { return (LongAdder) ((CallSite) linkage.get()).getTarget().invokeExact(owner); } catch (Throwable thrown) { throw Linkage$.pass(thrown); }
   }

   /**
    * Same LongAdder pattern, on slot 115.
    */
   private static LongAdder site$113(bk owner) {
      Linkage$ linkage = Linkage$.cells.get(115);
      if (linkage == null) {
         try {
            linkage = Linkage$.keep(115,
                  Linkage$.site(handle$0(), MethodHandles.lookup(), "f", type$1(), bk.class,
                  "3:LXDA4xUMwviGyi2FUetqXl8kN563CRbbiUhCMrFkjsI",
                  "3:IqU6PERV5x6yuZy_acCFTnmQ6zLfFNKsoqYfMqGNtf9pNohZ9SV0y753nT-OWsk3nAbEiwb5d3pMVbsak-0_L18dXw",
                  i.class), null);
         } catch (LinkageError failure) {
            linkage = Linkage$.keep(115, null, failure);
         }
      }
      try { return (LongAdder) ((CallSite) linkage.get()).getTarget().invokeExact(owner); } catch (Throwable thrown) { throw Linkage$.pass(thrown); }
   }

   /**
    * Same LongAdder pattern, on slot 116.
    */
   private static LongAdder site$114(bk owner) {
      Linkage$ linkage = Linkage$.cells.get(116);
      if (linkage == null) {
         try {
            linkage = Linkage$.keep(116,
                  Linkage$.site(handle$0(), MethodHandles.lookup(), "f", type$1(), bk.class,
                  "3:wIgrAR7Q64pS2U6svQ6Q86-9t1AuAllhLpQIFAMOj6k",
                  "3:bkwNKUPVggIG7dQnpjZYewTYOM8Ws5eSZUfQOQ0jogtEisUcuTFhJdb3OtK3Rh_twFYf6uYl4BnZ1ruIuoSZQFmztQ",
                  i.class), null);
         } catch (LinkageError failure) {
            linkage = Linkage$.keep(116, null, failure);
         }
      }
      try { return (LongAdder) ((CallSite) linkage.get()).getTarget().invokeExact(owner); } catch (Throwable thrown) { throw Linkage$.pass(thrown); }
   }

   /**
    * Same LongAdder pattern, on slot 117.
    */
   private static LongAdder site$115(bk owner) {
      Linkage$ linkage = Linkage$.cells.get(117);
      if (linkage == null) {
         try {
            linkage = Linkage$.keep(117,
                  Linkage$.site(handle$0(), MethodHandles.lookup(), "f", type$1(), bk.class,
                  "3:tcXML4XJJWQAJ22WCh5yvo_j42AC-difSn6GoyXfXQ",
                  "3:q-cqpBqanluk3EGsvaxzTBWS8ea1B6lx0JP59CDsCkedpOvC8x5mv1eoajV5YuRikIQAVtTOFe-1ZSuO1qezRsAJsQ",
                  i.class), null);
         } catch (LinkageError failure) {
            linkage = Linkage$.keep(117, null, failure);
         }
      }
      try { return (LongAdder) ((CallSite) linkage.get()).getTarget().invokeExact(owner); } catch (Throwable thrown) { throw Linkage$.pass(thrown); }
   }

   /**
    * Same LongAdder pattern, on slot 118.
    */
   private static LongAdder site$116(bk owner) {
      Linkage$ linkage = Linkage$.cells.get(118);
      if (linkage == null) {
         try {
            linkage = Linkage$.keep(118,
                  Linkage$.site(handle$0(), MethodHandles.lookup(), "f", type$1(), bk.class,
                  "3:gnzQiB0g4LunH53apPwL9se208S6nAtAyS_eDGfEfw",
                  "3:TN3MuZRuEx_mOQIpPs0mBFhKrZTSeSmtniD-RkTZXa_CKOZOxMy3Sui0mZKuLJ46dpILO5tl4C1wdFI-1a1LkdcRmg",
                  i.class), null);
         } catch (LinkageError failure) {
            linkage = Linkage$.keep(118, null, failure);
         }
      }
      try { return (LongAdder) ((CallSite) linkage.get()).getTarget().invokeExact(owner); } catch (Throwable thrown) { throw Linkage$.pass(thrown); }
   }

   /**
    * Same LongAdder pattern, on slot 119.
    */
   private static LongAdder site$117(bk owner) {
      Linkage$ linkage = Linkage$.cells.get(119);
      if (linkage == null) {
         try {
            linkage = Linkage$.keep(119,
                  Linkage$.site(handle$0(), MethodHandles.lookup(), "f", type$1(), bk.class,
                  "3:EE0nYKoMc1E7Bf9JUYd91uJio85L0GyKiPNpV4rfwg",
                  "3:KFjiSlI9Lj5OfHDrLwSyojQYx0znk1cjswvVy_6_cTb-qGpgA8eqGDUFWso6j3LqCcM0tPyJqevNLaLe_7QwklLXbw",
                  i.class), null);
         } catch (LinkageError failure) {
            linkage = Linkage$.keep(119, null, failure);
         }
      }
      try { return (LongAdder) ((CallSite) linkage.get()).getTarget().invokeExact(owner); } catch (Throwable thrown) { throw Linkage$.pass(thrown); }
   }

   /**
    * Same LongAdder pattern, on slot 120.
    */
   private static LongAdder site$118(bk owner) {
      Linkage$ linkage = Linkage$.cells.get(120);
      if (linkage == null) {
         try {
            linkage = Linkage$.keep(120,
                  Linkage$.site(handle$0(), MethodHandles.lookup(), "f", type$1(), bk.class,
                  "3:4bEFWPDzz1dDUwlcEutsypO_4fRIGtgr4XCW2o84794",
                  "3:0sIBL_jMGabQkUfcjTLGoXeTPQNqzACp4RzTdkfM2_1OGljLLi0NsMVSvTUoT4XixJ6FII-y_QuhD1piskp7x1oEqA",
                  i.class), null);
         } catch (LinkageError failure) {
            linkage = Linkage$.keep(120, null, failure);
         }
      }
      try { return (LongAdder) ((CallSite) linkage.get()).getTarget().invokeExact(owner); } catch (Throwable thrown) { throw Linkage$.pass(thrown); }
   }

   /**
    * Same LongAdder pattern, on slot 121.
    */
   private static LongAdder site$119(bk owner) {
      Linkage$ linkage = Linkage$.cells.get(121);
      if (linkage == null) {
         try {
            linkage = Linkage$.keep(121,
                  Linkage$.site(handle$0(), MethodHandles.lookup(), "f", type$1(), bk.class,
                  "3:P3LGOKtS7iY-61idkfNUpYTIMBYolK5v-eBRcEf5fQ0",
                  "3:K4WjBFzjzewNCdKmBxg6X7sSMYq6soyxTbUJYfPiVw1ONR54RPGifcbBeXkuj0bKBCpPeytw1GClhOLnEu_ZgvyCow",
                  i.class), null);
         } catch (LinkageError failure) {
            linkage = Linkage$.keep(121, null, failure);
         }
      }
      try { return (LongAdder) ((CallSite) linkage.get()).getTarget().invokeExact(owner); } catch (Throwable thrown) { throw Linkage$.pass(thrown); }
   }

   /**
    * Same LongAdder pattern, on slot 122.
    */
   private static LongAdder site$120(bk owner) {
      Linkage$ linkage = Linkage$.cells.get(122);
      if (linkage == null) {
         try {
            linkage = Linkage$.keep(122,
                  Linkage$.site(handle$0(), MethodHandles.lookup(), "f", type$1(), bk.class,
                  "3:W2bwza3Vz3ztWuKAf34kdwbpqw6vtrcHCAzpIUgxmLk",
                  "3:2qmMCYgTN7-Sih0bHhodONK1LTi0093QQ_uRkluCbpqPc6FYbHowHLkW8DtxRpoUx5gPRNbJmw_hADJklkT3z5i0Rg",
                  i.class), null);
         } catch (LinkageError failure) {
            linkage = Linkage$.keep(122, null, failure);
         }
      }
      try { return (LongAdder) ((CallSite) linkage.get()).getTarget().invokeExact(owner); } catch (Throwable thrown) { throw Linkage$.pass(thrown); }
   }

   /**
    * Same LongAdder pattern, on slot 123.
    */
   private static LongAdder site$121(bk owner) {
      Linkage$ linkage = Linkage$.cells.get(123);
      if (linkage == null) {
         try {
            linkage = Linkage$.keep(123,
                  Linkage$.site(handle$0(), MethodHandles.lookup(), "f", type$1(), bk.class,
                  "3:FM1cq10YjZ3ggmWQvBXdUvPpKzRMJqmrYuLf_EEAc2k",
                  "3:AuSxNSm46Yf2RF9FXXTLif2wHI4f0lpaklJwF2dbOLAzUXyuuNnhDDk-DfMNFUd1HFdDfBxvuxdkSg9qPSK8gfjPZw",
                  i.class), null);
         } catch (LinkageError failure) {
            linkage = Linkage$.keep(123, null, failure);
         }
      }
      try { return (LongAdder) ((CallSite) linkage.get()).getTarget().invokeExact(owner); } catch (Throwable thrown) { throw Linkage$.pass(thrown); }
   }

   /**
    * Same LongAdder pattern, on slot 124.
    */
   private static LongAdder site$122(bk owner) {
      Linkage$ linkage = Linkage$.cells.get(124);
      if (linkage == null) {
         try {
            linkage = Linkage$.keep(124,
                  Linkage$.site(handle$0(), MethodHandles.lookup(), "f", type$1(), bk.class,
                  "3:RDFVFetAgBSNhgBDr0a71kAKRABPd5glZAFimWkh9jM",
                  "3:gZ_clGHi-PLe46h8vB0S_Q0xJ6v_yULNiYgWlBhMWusfZ07mlavGFikKTMEkBRyhrcHp22EQPK-1FqQ1YSvpWZ_y8w",
                  i.class), null);
         } catch (LinkageError failure) {
            linkage = Linkage$.keep(124, null, failure);
         }
      }
      try { return (LongAdder) ((CallSite) linkage.get()).getTarget().invokeExact(owner); } catch (Throwable thrown) { throw Linkage$.pass(thrown); }
   }

   /**
    * Same LongAdder pattern, on slot 125.
    */
   private static LongAdder site$123(bk owner) {
      Linkage$ linkage = Linkage$.cells.get(125);
      if (linkage == null) {
         try {
            linkage = Linkage$.keep(125,
                  Linkage$.site(handle$0(), MethodHandles.lookup(), "f", type$1(), bk.class,
                  "3:2izWxcpAx18y7wN-__rHkhbYu5i0ielk0anahSQf-Eo",
                  "3:SnNzNCq9Mp_YRGsf8xhtv_OAR7-VdB3Kasx3gvGKeynHUARQQu6TU14e2f-fYM4ayNRXrnKiOMUc1Jr-m7wZ1ZBM8w",
                  i.class), null);
         } catch (LinkageError failure) {
            linkage = Linkage$.keep(125, null, failure);
         }
      }
      try { return (LongAdder) ((CallSite) linkage.get()).getTarget().invokeExact(owner); } catch (Throwable thrown) { throw Linkage$.pass(thrown); }
   }

   /**
    * Same LongAdder pattern, on slot 126.
    */
   private static LongAdder site$124(bk owner) {
      Linkage$ linkage = Linkage$.cells.get(126);
      if (linkage == null) {
         try {
            linkage = Linkage$.keep(126,
                  Linkage$.site(handle$0(), MethodHandles.lookup(), "f", type$1(), bk.class,
                  "3:kx9C358X7PqQvniU7KrmbLfrsQ_B3phW51cPvP-i93A",
                  "3:C0laKabFhjVG4bKFEXTxLSSCmsWyhWMMUwmIaJVQWovjdVYs2X7TcSSNQ3CWGVXq8rtvZNgHEGU-mNX3PYK8V3Lm-Q",
                  i.class), null);
         } catch (LinkageError failure) {
            linkage = Linkage$.keep(126, null, failure);
         }
      }
      try { return (LongAdder) ((CallSite) linkage.get()).getTarget().invokeExact(owner); } catch (Throwable thrown) { throw Linkage$.pass(thrown); }
   }

   /**
    * Same LongAdder pattern, on slot 127.
    */
   private static LongAdder site$125(bk owner) {
      Linkage$ linkage = Linkage$.cells.get(127);
      if (linkage == null) {
         try {
            linkage = Linkage$.keep(127,
                  Linkage$.site(handle$0(), MethodHandles.lookup(), "f", type$1(), bk.class,
                  "3:I-eQNQCxCOcCfuWKD5FyE_ID4KG0stahun6XSFVjlQQ",
                  "3:ut5LndGjnrPLz4ziIVKT2MHJ70XS-v0yX7Rb94qnROmCnzVHgfF_7Xw4JfhwtyyRDz2ZjtYvX3qUoTROodb1utdT0w",
                  i.class), null);
         } catch (LinkageError failure) {
            linkage = Linkage$.keep(127, null, failure);
         }
      }
      try { return (LongAdder) ((CallSite) linkage.get()).getTarget().invokeExact(owner); } catch (Throwable thrown) { throw Linkage$.pass(thrown); }
   }

   /**
    * Same LongAdder pattern, on slot 128.
    */
   private static LongAdder site$126(bk owner) {
      Linkage$ linkage = Linkage$.cells.get(128);
      if (linkage == null) {
         try {
            linkage = Linkage$.keep(128,
                  Linkage$.site(handle$0(), MethodHandles.lookup(), "f", type$1(), bk.class,
                  "3:SBRY2ZI_9Bs5nEvyUGPkV0N01bwOYUFNgzp72VXox9c",
                  "3:9meQl0RO8kaTG-reLz2S1LT_eiLZLB1r8-HvHHzAWi_tqu3Tmg424pnAg8SpvS8GhoShvE0Fqw47-9afUcIp2r0bWg",
                  i.class), null);
         } catch (LinkageError failure) {
            linkage = Linkage$.keep(128, null, failure);
         }
      }
      try { return (LongAdder) ((CallSite) linkage.get()).getTarget().invokeExact(owner); } catch (Throwable thrown) { throw Linkage$.pass(thrown); }
   }

   /**
    * This is the last site in this class, on slot 129. A new site should take suffix 128 and slot
    * 130, unless another class already uses that slot in the shared Linkage$.cells.
    */
   private static LongAdder site$127(bk owner) {
      Linkage$ linkage = Linkage$.cells.get(129);
      if (linkage == null) {
         try {
            linkage = Linkage$.keep(129,
                  Linkage$.site(handle$0(), MethodHandles.lookup(), "f", type$1(), bk.class,
                  "3:x9qW1YURdxbbn8JhMhU3UvVOjScy5ovSUkDy27jVtUk",
                  "3:gs13gYk4tQx9hoURF8gYFmRcOfHe4JesZHKu9fQhH_hx-iP5h983XWnpXzVkI48-OjXRmqlRp1CUbhyyT4kOcgfFGw",
                  i.class), null);
         } catch (LinkageError failure) {
            linkage = Linkage$.keep(129, null, failure);
         }
      }
      // getTarget is read on every call rather than once. A change to the call site's target after
      // linking therefore takes effect on the next invocation.
      try { return (LongAdder) ((CallSite) linkage.get()).getTarget().invokeExact(owner); } catch (Throwable thrown) { throw Linkage$.pass(thrown); }
   }
}
