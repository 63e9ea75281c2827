/*
 * Takes one string and a selector and, on invoke(), hands the string to one static helper and
 * returns its result. Selectors 0 to 8 route to Braze helpers and 9 to 28 to BrazeUser helpers.
 * Every remaining value goes to a further BrazeUser helper through the default branch.
 */
package net.sydalor.android.brazecall;

import com.braze.Braze;
import com.braze.BrazeUser;

import kotlin.jvm.functions.Function0;

/**
 * Invokes the Braze or BrazeUser helper chosen by the selector with a string.
 */
public final class BrazeUserStringCall implements Function0 {

    public final int selector; 
    

    /**
     * Passed unchanged as the only argument to whichever helper the selector picks.
     */
    public final String setter;


    /**
     * Neither argument is checked here. A null string reaches the chosen helper, and an
     * out-of-range selector is resolved by the default branch.
     */
    public BrazeUserStringCall(String setter, int flagSelector) {
        this.selector = flagSelector;
        this.setter = setter;
        
    }

    @Override
    public final Object invoke() {
        switch (selector) {


           case 0: return Braze.X(setter);
           case 1: return Braze.u2(setter);
           case 2: return Braze.S(setter);
           case 3: return Braze.W0(setter);
           case 4: return Braze.i2(setter);
           case 5: return Braze.S2(setter);
           case 6: return Braze.s2(setter);
           case 7: return Braze.T(setter);
           case 8: return Braze.C(setter);
           case 9: return BrazeUser.d0(setter);

           case 10: return BrazeUser.a0(setter);
           case 11: return BrazeUser.f(setter);
           case 12: return BrazeUser.E(setter);
           case 13: return BrazeUser.V(setter);
           case 14: return BrazeUser.b0(setter);
           case 15: return BrazeUser.G(setter);
           case 16: return BrazeUser.Z(setter);
           case 17: return BrazeUser.U(setter);
           case 18: return BrazeUser.x(setter);
           case 19: return BrazeUser.W(setter);

           case 20: return BrazeUser.q(setter);
           case 21: return BrazeUser.c(setter);
           case 22: return BrazeUser.R(setter);
           case 23: return BrazeUser.L(setter);
           case 24: return BrazeUser.A(setter);
           case 25: return BrazeUser.u(setter);
           case 26: return BrazeUser.n(setter);
           case 27: return BrazeUser.c0(setter);
           case 28: return BrazeUser.H(setter);
           
            // Selectors such as 29, 40 or -1 all end here.
            default: return BrazeUser.l(setter);
        }
    }
}
