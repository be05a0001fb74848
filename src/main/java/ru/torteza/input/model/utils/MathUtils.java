package ru.torteza.input.model.utils;

/**
 * Вспомогательные классы для операций с математикой
 */
public class MathUtils {
    
    private MathUtils() {
    }
    
    public static boolean equalsDouble(double a, double b) {
        return a == b || Math.abs(a - b) < 1e-5;
    }
}
