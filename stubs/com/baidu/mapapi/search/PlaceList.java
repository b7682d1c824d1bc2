// Part of the stand-in for the Baidu search and location SDKs (they can't be had here): the place
// list in places.txt beside this class, read once from the class path.
package com.baidu.mapapi.search;

import com.baidu.mapapi.model.LatLng;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

public class PlaceList {

    /** A place: level 0 province, 1 city, 2 district, 3 landmark, with the names above it. */
    public static class Place {
        public final int level;
        public final String name;
        public final String province;
        public final String city;
        public final String district;
        public final String street;
        public final LatLng location;

        Place(int level, String[] path, String street, LatLng location) {
            this.level = level;
            this.name = path[level];
            this.province = path[0];
            this.city = level >= 1 ? path[1] : null;
            this.district = level >= 2 ? path[2] : null;
            this.street = street;
            this.location = location;
        }

        /** For example 广东省广州市天河区天河路; a municipality is named once. */
        public String address() {
            StringBuilder address = new StringBuilder(province.equals(city) ? "" : province);
            for (String part : new String[]{city, district, street}) {
                if (part != null) {
                    address.append(part);
                }
            }
            return address.toString();
        }

        public boolean matches(String keyword) {
            return name.contains(keyword) || address().contains(keyword);
        }
    }

    public static final List<Place> PLACES = load();

    static List<Place> load() {
        List<Place> places = new ArrayList<>();
        String[] path = new String[4];
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(
                PlaceList.class.getResourceAsStream("places.txt"), StandardCharsets.UTF_8))) {
            String line;
            while ((line = reader.readLine()) != null) {
                if (line.trim().isEmpty() || line.startsWith("#")) {
                    continue;
                }
                int level = 0;
                while (line.charAt(level) == ' ') {
                    level++;
                }
                String[] fields = line.trim().split(" ");
                path[level] = fields[0];
                LatLng location = new LatLng(Double.parseDouble(fields[1]), Double.parseDouble(fields[2]));
                places.add(new Place(level, path, fields.length > 3 ? fields[3] : null, location));
            }
        } catch (IOException e) {
            throw new IllegalStateException("places.txt unreadable", e);
        }
        return places;
    }

    /** True when one name is the other with or without a suffix such as 市: 北京 and 北京市. */
    public static boolean sameCity(String a, String b) {
        return a != null && b != null && !a.isEmpty() && !b.isEmpty() && (a.startsWith(b) || b.startsWith(a));
    }

    /** Great-circle distance in metres. */
    public static double distance(LatLng a, LatLng b) {
        double lat1 = Math.toRadians(a.latitude);
        double lat2 = Math.toRadians(b.latitude);
        double dLat = lat2 - lat1;
        double dLng = Math.toRadians(b.longitude - a.longitude);
        double h = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(lat1) * Math.cos(lat2) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 2 * 6371000 * Math.asin(Math.sqrt(h));
    }
}
