/*
 * Routes fragment results and Play services task callbacks to one two-argument function. Fragment
 * results call the function directly with the request key and the bundle. Failures and completions
 * go through PNHelpers.a with the function and the exception or task, so what reaches the function
 * depends on that helper.
 */
package net.sydalor.android.gx;

import android.os.Bundle;

import androidx.fragment.app.FragmentResultListener;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.Task;
import com.velsarix.android.PNHelpers;

import kotlin.jvm.functions.Function2;

public final class TaskResultForwarder implements OnFailureListener, OnCompleteListener, FragmentResultListener {
    public final Function2 callback;

    public TaskResultForwarder(Function2 function2) {
        this.callback = function2;
    }

    @Override // androidx.fragment.app.FragmentResultListener
    public void onFragmentResult(String str, Bundle bundle) {
        this.callback.invoke(str, bundle);
    }

    @Override // com.google.android.gms.tasks.OnFailureListener
    public void onFailure(Exception th) {
        PNHelpers.a(this.callback, th);
    }

    @Override // com.google.android.gms.tasks.OnCompleteListener
    public void onComplete(Task task) {
        PNHelpers.a(this.callback, task);
    }
}
