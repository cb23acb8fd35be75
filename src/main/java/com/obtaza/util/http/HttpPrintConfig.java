/*
 * Holds three print options, fixed in the constructor: whether to echo request logs to the
 * console, whether to append them to a file, and the file path.
 */
package com.obtaza.util.http;

/**
 * HTTP请求日志打印配置
 */
public class HttpPrintConfig {

	private final boolean printLog; // 是否打印到控制台
	private final boolean printFile; // 是否写入文件
	private final String printFilePath; // 日志文件路径

	/**
	 * 创建日志打印配置
	 * 
	 * @param printLog      是否打印到控制台
	 * @param printFile     是否写入文件
	 * @param printFilePath 日志文件路径
	 */
	public HttpPrintConfig(boolean printLog, boolean printFile, String printFilePath) {
		this.printLog = printLog;
		this.printFile = printFile;
		this.printFilePath = printFilePath;
	}

	public boolean isPrintLog() {
		return printLog;
	}

	public boolean isPrintFile() {
		return printFile;
	}

	public String getPrintFilePath() {
		return printFilePath;
	}

}
