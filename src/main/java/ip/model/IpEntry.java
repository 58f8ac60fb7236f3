/*
 * Holds one stored server address as a head prefix, a host or IP, a port and a checked flag, in
 * the form the store managers persist.
 */
package ip.model;

public class IpEntry {

    //头部
    public String     head;
    //ip或者域名
    public String     ip;
    //端口
    public String     port;
    //是否选中
    public boolean    checked;

    public IpEntry() {
    }

    public String getHead() {
        return head;
    }

    /**
     * Joins head and ip without the port. A null part appears as the text null, so the result is
     * never null.
     */
    public String getFullAddress(){
        return head + ip;
    }

    public String getIp() {
        return ip;
    }

    public String getPort() {
        return port;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public void setHead(String head) {
        this.head = head;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }

    public void setPort(String port) {
        this.port = port;
    }

    public IpEntry(String head, String ip, String port, boolean isChecked) {
        this.head = head;
        this.ip = ip;
        this.port = port;
        this.checked = isChecked;
    }


}
