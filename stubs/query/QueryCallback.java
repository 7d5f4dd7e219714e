package query;

/**
 * Part of the Mobile Ads stand-in: the callback of an ad signal query
 * (QueryInfoGenerationCallback); no ad service runs here, so a query ends in onFailure.
 */
public interface QueryCallback {
    void onFailure(String message);
}
