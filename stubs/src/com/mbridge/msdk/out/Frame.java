// Stand-in for the Mintegral/MBridge ad SDK (com.mbridge.msdk.out), which no registry serves. No ad ever fills:
// loads report their failure through the listener given, on the main thread.
package com.mbridge.msdk.out;

import java.util.List;

public class Frame {
    private List<Campaign> campaigns;
    private int template;

    public List<Campaign> getCampaigns() { return campaigns; }
    public void setCampaigns(List<Campaign> campaigns) { this.campaigns = campaigns; }
    public int getTemplate() { return template; }
    public void setTemplate(int template) { this.template = template; }
}
