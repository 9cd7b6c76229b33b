/*
 * Plain data holder for one row of the region table: province, city, area and town names, a level
 * string, a code and a parentCode. RegionRepository's queries treat levels "1" to "4" as province,
 * city, area and town rows.
 */
package com.galnenia.app.model;

public class Region {
    private String level;
    /**
     * Public, unlike the other fields, and also reachable through getId and setId.
     */
    public Long id;
    private String code;
    private String parentCode;
    private String province;
    private String city;
    private String area;
    private String town;

    public Region() {
    }

    /**
     * Argument order differs from field order: id and the four names come first, then level, code
     * and parentCode.
     */
    public Region(Long id, String province, String city, String area, String town, String level, String code, String parentCode) {
        this.id = id;
        this.province = province;
        this.city = city;
        this.area = area;
        this.town = town;
        this.level = level;
        this.code = code;
        this.parentCode = parentCode;
    }

    public String getLevel() {
        return level;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public String getTown() {
        return town;
    }

    public void setTown(String town) {
        this.town = town;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public Long getId() {
        return id;
    }

    public void setParentCode(String parentCode) {
        this.parentCode = parentCode;
    }

    public String getParentCode() {
        return parentCode;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getCity() {
        return city;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public String getArea() {
        return area;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }
}
