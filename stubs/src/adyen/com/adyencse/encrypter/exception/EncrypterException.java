// Stand-in for Adyen client-side encryption (adyen.com.adyencse), which no registry serves.
package adyen.com.adyencse.encrypter.exception;

public class EncrypterException extends Exception {
    public EncrypterException(String message, Throwable cause) {
        super(message, cause);
    }
}
