package proto;

import java.util.List;

import messaging.ContextualTrigger;

/**
 * Part of the In-App Messaging stand-in, under the readable name the app's code uses: one
 * campaign, its triggers, whether it is a test campaign, and its payload (1 = a campaign payload,
 * 2 = an experiment payload).
 */
public final class Campaign {
    /** A payload's campaign id. */
    public static final class Payload {
        private final String campaignId;

        public Payload(String campaignId) {
            this.campaignId = campaignId;
        }

        public String getCampaignId() {
            return campaignId;
        }
    }

    private final List<ContextualTrigger> triggers;
    private final boolean testCampaign;
    private final int payloadCase;
    private final Payload payload;

    public Campaign(List<ContextualTrigger> triggers, boolean testCampaign, int payloadCase, Payload payload) {
        this.triggers = triggers;
        this.testCampaign = testCampaign;
        this.payloadCase = payloadCase;
        this.payload = payload;
    }

    public List<ContextualTrigger> getTriggers() {
        return triggers;
    }

    public boolean isTestCampaign() {
        return testCampaign;
    }

    public int getPayloadCase() {
        return payloadCase;
    }

    public Payload getCampaignPayload() {
        return payloadCase == 1 ? payload : null;
    }

    public Payload getExperimentPayload() {
        return payloadCase == 2 ? payload : null;
    }
}
