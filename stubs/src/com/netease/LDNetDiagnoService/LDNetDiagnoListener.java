// Stand-in for the NetEase network diagnosis SDK (com.netease.LDNetDiagnoService), which no registry serves.
// a(log) = OnNetDiagnoFinished (the whole log), b(log) = OnNetDiagnoUpdated (one more piece of the log).
package com.netease.LDNetDiagnoService;

public interface LDNetDiagnoListener {
    void a(String log);

    void b(String log);
}
