/*
 * Generic response holder whose toString always returns one fixed string.
 */
package app.weather.net;

public class ApiResponse<T> {

    @Override
    public String toString() {
        return "Response{code=0, msg='null', data=null}";
    }
}
