package app.parse.base;

/**
 * 数据解析器标记接口
 */
public interface Parser {
}
