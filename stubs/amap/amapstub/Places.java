// Stand-in for AMap's servers (POI search and reverse geocoding), shared by the AMap stand-ins in stubs/amap:
// a small place list read from stubs/amap/places.json (another file: system property "amap.places").
package amapstub;

import com.google.gson.Gson;

import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Arrays;
import java.util.List;

public final class Places {

    /** One record of places.json. */
    public static final class Place {
        public String id, title, type, snippet, province, city, district, street, streetNum;
        public double latitude, longitude;
    }

    private static List<Place> places;

    private Places() {
    }

    public static synchronized List<Place> all() {
        if (places == null) {
            String file = System.getProperty("amap.places", "stubs/amap/places.json");
            try (Reader in = new InputStreamReader(Files.newInputStream(Paths.get(file)), StandardCharsets.UTF_8)) {
                places = Arrays.asList(new Gson().fromJson(in, Place[].class));
            } catch (Exception e) {
                throw new IllegalStateException("AMap stand-in: cannot read " + file, e);
            }
        }
        return places;
    }

    /** Great-circle distance in metres. */
    public static double distance(double lat1, double lng1, double lat2, double lng2) {
        double p1 = Math.toRadians(lat1), p2 = Math.toRadians(lat2);
        double dp = p2 - p1, dl = Math.toRadians(lng2 - lng1);
        double a = Math.sin(dp / 2) * Math.sin(dp / 2) + Math.cos(p1) * Math.cos(p2) * Math.sin(dl / 2) * Math.sin(dl / 2);
        return 6371000 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    /** The nearest place within the given metres (the reverse geocoder), or null. */
    public static Place nearest(double latitude, double longitude, double within) {
        Place best = null;
        double bestDistance = within;
        for (Place place : all()) {
            double d = distance(latitude, longitude, place.latitude, place.longitude);
            if (d <= bestDistance) {
                best = place;
                bestDistance = d;
            }
        }
        return best;
    }
}
