/*
 * Stores settings as category.key entries in one properties file: the constructor loads it if
 * present, reads use the in-memory copy, and each write rewrites the whole file, so a handler
 * created later sees every earlier write.
 */
package de.telroria.p9spec.utils;

import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.io.Writer;
import java.util.Properties;

public class ConfigHandler{
	// Forge keeps mod configs in the config folder of the game's working directory.
	private static final File file = new File("config", "p9spec.cfg");
	private Properties properties = new Properties();
	
	public ConfigHandler(){
		if(file.exists()){
			try(Reader reader = new FileReader(file)){
				properties.load(reader);
			}catch(IOException e){
				throw new UncheckedIOException(e);
			}
		}
	}
	
	public boolean hasKey(String category, String key){
		return properties.containsKey(category + "." + key);
	}
	
	/**
	 * If the write fails, the new value stays in memory and the call throws UncheckedIOException.
	 */
	public void writeConfig(String category, String key, Object value){
		properties.setProperty(category + "." + key, String.valueOf(value));
		file.getParentFile().mkdirs();
		try(Writer writer = new FileWriter(file)){
			properties.store(writer, null);
		}catch(IOException e){
			throw new UncheckedIOException(e);
		}
	}
	
	/**
	 * A missing key reaches parseInt as null and throws NumberFormatException.
	 */
	public int getInt(String category, String key){
		return Integer.parseInt(properties.getProperty(category + "." + key));
	}
}
