package u5;

/** Part of the Mobile Ads stand-in: the request configuration as handed to the settings manager. */
public final class h3_2 {
    public final m5.t_2 configuration;

    public h3_2(m5.t_2 configuration) {
        this.configuration = configuration;
    }
}
