package ru.torteza.input.model.utils;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;

/**
 * Набор утилит для работы с файлами.
 *
 */
public final class FileUtil {

    private FileUtil() {
    }

    /**
     * Проверяет существование директории по указанному пути. Если такой
     * директории не существует - будет предпринята попытка ее создать.
     * Дополнительно проверяется права доступа к директории на чтение,
     * запись и выполнение (требуется для проверки доступности ресурсов, для
     * того чтобы можно было получит доступ к файлу или любому другому).
     *
     * @param path абсолютный путь к директории!
     * @return файл, представляющие путь к директории
     * @throws IOException - если метод не смог проверить права или создать
     * директорию
     */
    public static File checkDir(String path) throws IOException {

        if (path == null || path.isEmpty()) {
            throw new IllegalArgumentException("Path not set or empty");
        }

        File file = new File(path);
        if (file.exists()) {
            if (!file.isDirectory()) {
                throw new IOException("Specified path is not a directory");
            } else if (!file.canExecute()) {
                throw new IOException("No permission for execution");
            } else if (!file.canRead()) {
                throw new IOException("No permission for reading");
            } else if (!file.canWrite()) {
                throw new IOException("No permission for writing");
            }
        } else {
            if (!file.mkdirs()) {
                throw new IOException("Directory has not been created");
            }
        }

        return file;
    }

    /**
     * Проверяет существование файла по указанному пути. Если такой файл и
     * такой путь не существуют - будет предпринята попытка их
     * создать. Дополнительно проверяется права доступа к файлу на чтение и
     * запись.
     *
     * @param path абсолютный путь к файлу!
     * @return файл, по указанному пути
     * @throws IOException - если метод не смог проверить права или создать файл
     */
    public static File checkFile(String path) throws IOException {
        if (path == null) {
            throw new IllegalArgumentException("Path not set or empty");
        }

        File file = new File(path);
        if (file.exists()) {
            if (!file.isFile()) {
                throw new IOException("The specified path is not a file");
            } else if (!file.canRead()) {
                throw new IOException("No permission for reading");
            } else if (!file.canWrite()) {
                throw new IOException("No permission for writing");
            }
        } else {
            checkDir(file.getParent());
            createFile(file);
        }

        return file;
    }

    private static void createFile(File file) throws IOException {
        if (!file.createNewFile()) {
            throw new IOException("File has not been created");
        }
    }

    /**
     * Читает содержимое файла в строку в кодировке UTF-8
     *
     * @param file локальный, полный путь к файлу
     * @return содержимое файла
     * @throws IOException
     */
    public static String readFile(File file) throws IOException {
        return readFile(file, "UTF-8");
    }

    /**
     * Читает содержимое файла в строку в указанной кодировке
     *
     * @param file локальный, полный путь к файлу
     * @param encoding кодировка файла
     * @return содержимое файла
     * @throws IOException
     */
    public static String readFile(File file, String encoding) throws IOException {
        BufferedReader br = null;
        try {
            br = new BufferedReader(new InputStreamReader(new FileInputStream(file), encoding));
            char[] buf = new char[1024];
            int len;
            StringBuilder sb = new StringBuilder();
            while ((len = br.read(buf)) > -1) {
                sb.append(buf, 0, len);
            }
            return sb.toString();
        } finally {
            close(br);
        }
    }

    /**
     * Записывает строку в файл.
     *
     * @param file путь к файлу
     * @param content контент файла
     * @throws IOException
     */
    public static void writeFile(File file, String content) throws IOException {
        checkFile(file.getAbsolutePath());
        BufferedWriter br = null;
        try {
            br = new BufferedWriter(new OutputStreamWriter(new FileOutputStream(file), "UTF-8"));
            br.write(content, 0, content.length());
            br.flush();
        } finally {
            close(br);
        }
    }

    /**
     * Записывает данные из InputStream в файл file. Поток в конце работы
     * закрывает!
     *
     * @param file файл
     * @param from данные
     * @throws IOException
     */
    public static void writeFile(File file, InputStream from) throws IOException {
        checkFile(file.getAbsolutePath());

        FileOutputStream fos = null;

        try {
            fos = new FileOutputStream(file);

            byte[] buf = new byte[1024];
            int len;
            while ((len = from.read(buf)) > -1) {
                fos.write(buf, 0, len);
            }
        } finally {
            close(fos);
            close(from);
        }
    }

    /**
     * Обеспечивает, если необходимо, создание всех промежуточных папок
     * (каталогов), через которые расположен искомый файл \ папка.
     *
     * @param file путь, в котором "лежит" искомый файл или папка,
     * промежуточные папки которого, необходимо убедится в их создании
     * @return true, если все необходимые папки существуют (были созданы если
     * это было необходимо), false - если не удалось создать какую-либо из папок
     * @throws IOException
     */
    public static boolean mkParentDirs(File file) throws IOException {
        File parentFile = file.getParentFile();
        if (!parentFile.exists()) {
            if (!mkParentDirs(parentFile)) {
                throw new IOException(String.format("Directory %s has not been created",
                        parentFile.getAbsolutePath()));
            }
            return parentFile.mkdir();
        }
        return true;
    }

    /**
     * Закрывает предоставленные для закрытия Closeable игнорируя возможные
     * исключения
     *
     * @param closes Closeable
     */
    public static void close(Closeable... closes) {
        if (closes != null) {
            for (Closeable c : closes) {
                if (c != null) {
                    try {
                        c.close();
                    } catch (IOException ignored) {
                    }
                }
            }
        }
    }

    /**
     * Создание буферизованного файлового ридера
     *
     * @param path - путь к файлу
     * @param encoding - кодировка
     * @return - ридер
     * @throws IOException - если ошибка при работе с параметрами
     */
    public static final BufferedReader createReader(String path, String encoding)
            throws IOException {
        FileInputStream fis = null;
        try {
            fis = new FileInputStream(path);
            return new BufferedReader(new InputStreamReader(fis, encoding));
        } catch (IOException ex) {
            close(fis);
            throw ex;
        }
    }
}
