/*
 * Holds a selector and, when invoked, calls one static no-argument Braze helper and returns its
 * result unchanged. The selector comes from the constructor argument and never changes, so an
 * instance always dispatches to the same branch.
 */
package net.sydalor.android.brazecall;

import android.os.Build;

import com.braze.Braze;

import kotlin.jvm.functions.Function0;

/**
 * Invokes the no-argument Braze helper chosen by the selector.
 */
public final class BrazeDeviceNoArgCall implements Function0 {
    
    /**
     * Values 0 to 28 each have their own case, and any other value goes to the default branch.
     */
    public final int selector;
    
    /**
     * The examination argument becomes the selector with no range check. Out-of-range values are
     * accepted here and are resolved only later, by the default branch.
     */
    public BrazeDeviceNoArgCall(int examination) {
     this.selector = examination;   
    }

    @Override
    public final Object invoke() {
        switch (selector) {

        case 0 :
           return Braze.k2();
        case 1 : 
           String r0 = Build.MODEL;
           return Braze.r();
        
        case 2 :
           return Braze.E();
        case 3 :
           return Braze.m();

        case 4 :
           return Braze.b2();
        case 5 :
           return Braze.I2();
        case 6 :
           return Braze.M();

        case 7 :
           return Braze.g1();
        case 8 :
           return Braze.z2();
        case 9 :
           return Braze.n0();

        case 10 : 
           return Braze.L1();
        case 11 :
           return Braze.t();
        case 12 :
           return Braze.m2();

        case 13 :
           return Braze.C0();
        case 14 :
           return Braze.R0();
        case 15 :
           return Braze.j();

        case 16 :
           return Braze.y0();
        case 17 :
           return Braze.J2();
        case 18 :
           return Braze.X1();
        case 19 :
           return Braze.y();
        case 20 :
           return Braze.v1();


        case 21 : 
           return Braze.r2();
        case 22 :
           return Braze.K1();
        case 23 :
           return Braze.h2();

        case 24 : 
           return Braze.V0();
        case 25 :
           return Braze.v0();
        case 26 :
           return Braze.q0();

        case 27 :
           return Braze.d2();
        case 28 :
           return Braze.X2();
        // Reached for selectors such as 29 or -5.
        default :
           return Braze.p1(); 
        }
    }
}
