package app.event;

/***
 * 环境
 */
public class ServerUrls {

    /**
     *  接口根地址
     */
    public static String baseUrl = "https://api.shop.example";
    //    上传地址
    public static String uploadUrl = "https://upload.shop.example/restUpload";

}
