/*
 * Pairs an int tag with any body; Lombok generates accessors and constructors.
 */
package app.event;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * 自定义消息
 */
@Data
@NoArgsConstructor
@AllArgsConstructor
public class MessageEvent {
    public int tag; //标识
    public Object body;     //内容

}
