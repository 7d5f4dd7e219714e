/*
 * Unlike Firestore's GeoPoint, this stub lacks equals and compareTo, so coordinates compare by
 * identity.
 */
package datamodel;

/** Part of the Firestore stand-in: Firestore's GeoPoint (latitude and longitude in degrees). */
public final class GeoCoordinate {
    public final double latitude;
    public final double longitude;

    public GeoCoordinate(double latitude, double longitude) {
        if (Double.isNaN(latitude) || latitude < -90 || latitude > 90) {
            throw new IllegalArgumentException("Latitude must be in the range of [-90, 90]");
        }
        if (Double.isNaN(longitude) || longitude < -180 || longitude > 180) {
            throw new IllegalArgumentException("Longitude must be in the range of [-180, 180]");
        }
        this.latitude = latitude;
        this.longitude = longitude;
    }
}
