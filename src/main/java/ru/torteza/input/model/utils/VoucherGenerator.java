package ru.torteza.input.model.utils;

public final class VoucherGenerator {

    private VoucherGenerator() {
    }

    private static String getMac(String pin) {
        return String.format("%02d", CRC8.calc(pin.getBytes(), 0, pin.getBytes().length) & 0x63);
    }

    /**
     * Проверка ваучера из 12 символов, последние два из которых - проверочный код
     *
     * @param data входное значение
     * @return результат проверки true в случае корректных данных
     */
    public static boolean validate(String data) {
        if (data != null && data.length() == 12) {
            String value = data.toUpperCase();
            String pin = value.substring(0, 10);
            String crc = value.substring(10, 12);
            return crc.equals(getMac(pin));
        }
        return false;
    }

}
