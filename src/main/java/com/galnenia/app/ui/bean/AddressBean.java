/*
 * Holds a name, an id and a selection flag for one region row, with plain setters. CityBean,
 * AreaBean and VillageBean are nested one inside another, but each extends AddressBean directly,
 * so all four share the same three fields and none adds any.
 */
package com.galnenia.app.ui.bean;

/**
 * A province row of the region picker, built from the region database and not parsed from JSON.
 * Every level is built as (name, id), where id is the region code the server takes.
 */
public class AddressBean {

    private String id;
    private String name;
    /**
     * status marks the row the user picked; it starts false.
     */
    private boolean status;

    /**
     * Arguments run name first, then id, the reverse of the field order above.
     */
    public AddressBean(String name, String id) {
        this.name = name;
        this.id = id;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public boolean isStatus() {
        return status;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }

    /**
     * A city of a province.
     */
    public static class CityBean extends AddressBean {

        /**
         * Nesting only scopes the name, as in AddressBean.CityBean.AreaBean; an AreaBean is not a
         * CityBean.
         */
        public CityBean(String name, String id) {
            super(name, id);
        }

        /**
         * An area (district) of a city.
         */
        public static class AreaBean extends AddressBean {

            public AreaBean(String name, String id) {
                super(name, id);
            }

            /**
             * A town (street) of an area.
             */
            public static class VillageBean extends AddressBean {

                public VillageBean(String name, String id) {
                    super(name, id);
                }
            }
        }
    }
}
