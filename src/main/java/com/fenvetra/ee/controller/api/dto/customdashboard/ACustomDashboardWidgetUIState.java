package com.fenvetra.ee.controller.api.dto.customdashboard;

import java.io.Serializable;

/**
 * Common state of one widget of a custom dashboard: its guid, place, size and colors.
 * CustomDashboardUIState finds widgets by guid.
 */
public abstract class ACustomDashboardWidgetUIState implements Serializable {

    private static final long serialVersionUID = 1L;

    private String widgetGuid;
    private String label;
    private String description;
    private int x;
    private int y;
    private int width;
    private int height;
    private int backgroundColor;
    private int color;
    private int fontSize;

    public String getWidgetGuid() {
        return widgetGuid;
    }

    public void setWidgetGuid(String widgetGuid) {
        this.widgetGuid = widgetGuid;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public int getX() {
        return x;
    }

    public void setX(int x) {
        this.x = x;
    }

    public int getY() {
        return y;
    }

    public void setY(int y) {
        this.y = y;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public int getBackgroundColor() {
        return backgroundColor;
    }

    public void setBackgroundColor(int backgroundColor) {
        this.backgroundColor = backgroundColor;
    }

    public int getColor() {
        return color;
    }

    public void setColor(int color) {
        this.color = color;
    }

    public int getFontSize() {
        return fontSize;
    }

    public void setFontSize(int fontSize) {
        this.fontSize = fontSize;
    }

    @Override
    public String toString() {
        return "ACustomDashboardWidgetUIState{" + "widgetGuid=" + widgetGuid + ", " + "label=" + label + ", " + "description=" + description + ", " + "x=" + x + ", " + "y=" + y + ", " + "width=" + width + ", " + "height=" + height + ", " + "backgroundColor=" + backgroundColor + ", " + "color=" + color + ", " + "fontSize=" + fontSize + "}";
    }
}
