package shared;

import java.util.List;

import proto.Campaign;

/** Part of the In-App Messaging stand-in: the campaigns a fetch returned (none are fetched here). */
public final class ActiveCampaigns {
    private final List<Campaign> campaigns;

    public ActiveCampaigns(List<Campaign> campaigns) {
        this.campaigns = campaigns;
    }

    public List<Campaign> getCampaigns() {
        return campaigns;
    }
}
