package ru.torteza.input.model.utils;

import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Класс для работы с пинкодом
 */
public class PinCodeGenerator {
    
    private PinCodeGenerator() {
    }
    
    /**
     * Генерация 16-значного пинкода с месяцем, годом и проверочным кодом
     *
     * @return строка пинкод
     */
    public static String generate() {
        SimpleDateFormat monthFormat = new SimpleDateFormat("MM");
        SimpleDateFormat yearFormat = new SimpleDateFormat("yy");
        Date d = new Date();
        SecureRandom r = new SecureRandom();
        String pin = String.format("%010d", Math.abs(r.nextInt()));
        pin = pin.substring(0, 3)
                + monthFormat.format(d)
                + pin.substring(3, 6)
                + yearFormat.format(d)
                + pin.substring(6);
        String mac = getMac(pin);
        pin = pin.substring(0, 5) + mac.substring(0, 1) + pin.substring(5, 10) + mac.substring(1) + pin.substring(10);
        return pin;
    }
    
    /**
     * Проверка пинкода из 12 или 16 символов
     *
     * @param data входное значение
     * @return результат проверки true в случае корректных данных
     */
    public static boolean validate(String data) {
        if (data == null) {
            return false;
        }
        
        if (data.length() == 12) {
            String pin = data.substring(0, 3) + data.substring(4, 7) + data.substring(8);
            String crc = data.substring(3, 4) + data.substring(7, 8);
            return crc.equals(getMac(pin));
        }   
        if (data.length() == 16) {
            String pin = data.substring(0, 5) + data.substring(6, 11) + data.substring(12);
            String crc = data.substring(5, 6) + data.substring(11, 12);
            return crc.equals(getMac(pin));
        }
        return false;        
    }

    /**
     * Проверка пинкода из 12 символов с учетом серии
     *
     * @param data входное значение
     * @param seria серия
     *
     * @return результат проверки true в случае корректных данных
     */
    public static boolean validate(String data, String seria) {
        if (data == null || data.length() != 12) {
            return false;
        }        
        String pin = data.substring(0, 3) + data.substring(4, 7) + data.substring(8);
        String crc = data.substring(3, 4) + data.substring(7, 8);
        return crc.equals(getMac(seria + pin));
    }

    private static String getMac(String pin) {
        return String.format("%02d", CRC8.calc(pin.getBytes()) & 0x63);
    }
}
