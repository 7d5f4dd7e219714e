package measurement;

/** Part of the Analytics stand-in: the measurement client the event bridge logs for (its engine). */
public final class MeasurementClient {
    public final MeasurementEngine engine;

    public MeasurementClient(MeasurementEngine engine) {
        this.engine = engine;
    }
}
