// Stand-in of service Huawei HMS Core (not on this host): told when a task has ended.
package com.huawei.hmf.tasks;

public interface OnCompleteListener<TResult> {
    void onComplete(Task<TResult> task);
}
