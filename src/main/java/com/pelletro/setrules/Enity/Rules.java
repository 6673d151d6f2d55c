/*
 * A greenDAO entity for a titled, timed conversion rule. The two list fields are stored as JSON
 * text columns through DoubleListConverter and StringListConverter, and are turned back into lists
 * on load. A null id is assigned by the database on insert.
 */
package com.pelletro.setrules.Enity;

import org.greenrobot.greendao.annotation.Convert;
import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

import java.util.List;

/**
 * A conversion rule: the benchmark unit (format) with its other units (data04) and their factors
 * against the benchmark (data03), paired by index.
 */
@Entity
public class Rules {
    @Id(autoincrement = true)
    private Long id;
    private String title;
    private String time;
    private String format;
    /**
     * data03 index i is the factor for the unit at data04 index i, so both lists must keep the
     * same length and order. Removing or reordering an entry in one list without the other breaks
     * the pairing.
     */
    @Convert(converter = DoubleListConverter.class, columnType = String.class)
    private List<Double> data03;
    @Convert(converter = StringListConverter.class, columnType = String.class)
    private List<String> data04;

    public Rules(Long id, String title, String time, String format, List<Double> data03,
            List<String> data04) {
        this.id = id;
        this.title = title;
        this.time = time;
        this.format = format;
        this.data03 = data03;
        this.data04 = data04;
    }

    public Rules() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getTitle() {
        return this.title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTime() {
        return this.time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getFormat() {
        return this.format;
    }

    public void setFormat(String format) {
        this.format = format;
    }

    /**
     * Returns the held list itself, so changing that list changes this rule's data.
     */
    public List<Double> getData03() {
        return this.data03;
    }

    public void setData03(List<Double> data03) {
        this.data03 = data03;
    }

    public List<String> getData04() {
        return this.data04;
    }

    public void setData04(List<String> data04) {
        this.data04 = data04;
    }
}
