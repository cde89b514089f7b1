// Stand-in for the NetEase network diagnosis SDK (com.netease.LDNetDiagnoService), which no registry serves.
// An LDNetDiagnoListener with empty callbacks, to override only the ones wanted.
package com.netease.LDNetDiagnoService;

public abstract class a_2 implements LDNetDiagnoListener {
    @Override
    public void a(String log) {
    }

    @Override
    public void b(String log) {
    }
}
