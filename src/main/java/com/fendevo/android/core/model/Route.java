package com.fendevo.android.core.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * A path into the content that a notification points at, e.g. "menu/12/item/34/social", as parts
 * of a type and an optional id.
 */
public class Route implements Serializable {

    public static class Part implements Serializable {
        private final String type;
        private final int id;

        public Part(final String type, final int id) {
            this.type = type;
            this.id = id;
        }

        public String getType() { return type; }

        /** @return the part's id, or -1 when it has none */
        public int getId() { return id; }

        public boolean isType(final String type) { return this.type.equals(type); }

        @Override
        public String toString() { return id == -1 ? type : type + "/" + id; }
    }

    private final List<Part> parts;

    private Route(final List<Part> parts) {
        this.parts = parts;
    }

    /**
     * Parses "type/id/type/id..."; a type not followed by a number has the id -1.
     */
    public static Route createRoute(final String path) {
        final List<Part> parts = new ArrayList<>();
        final String[] segments = path.split("/");
        for (int i = 0; i < segments.length; i++) {
            final String type = segments[i];
            if (type.isEmpty()) continue;
            int id = -1;
            if (i + 1 < segments.length && segments[i + 1].matches("-?\\d+")) {
                id = Integer.parseInt(segments[++i]);
            }
            parts.add(new Part(type, id));
        }
        return new Route(parts);
    }

    /** @return the value as a route, or null when it is none */
    public static Route cast(final Serializable value) {
        return value instanceof Route ? (Route) value : null;
    }

    public List<Part> getParts() {
        return Collections.unmodifiableList(parts);
    }

    /**
     * @return the part after the part of this type and id, or null when there is no such part or
     * it is the last one
     */
    public Part getNextPart(final String type, final int id) {
        for (int i = 0; i < parts.size() - 1; i++) {
            final Part part = parts.get(i);
            if (part.isType(type) && part.getId() == id) return parts.get(i + 1);
        }
        return null;
    }

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder();
        for (Part part : parts) {
            if (sb.length() > 0) sb.append('/');
            sb.append(part);
        }
        return sb.toString();
    }
}
