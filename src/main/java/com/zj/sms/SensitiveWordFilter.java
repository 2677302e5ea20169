/*
 * Loads a word list once and reports whether a text contains any listed word. getWordFilter
 * creates the single instance on first use and runs initFilter, which groups each non-blank
 * trimmed line of Text/SensitiveWord.txt under its first character in a WordSet. checkString then
 * tries every position of the text against the set for that character.
 */
package com.zj.sms;

import java.io.BufferedReader;
import java.io.FileNotFoundException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.Hashtable;

import org.cocos2dx.lua.AppApplication;

public class SensitiveWordFilter {
	private Hashtable<String, WordSet> tables;
	/**
	 * WordSet splits words into nested sets only while the depth passed is below this. Since
	 * initFilter adds words at depth 2, each first-character set keeps a flat word list.
	 */
	public static int Depth = 2;
	
	private static SensitiveWordFilter wordFilter = null;
	
	public static SensitiveWordFilter getWordFilter(){
		if(null == wordFilter){
			wordFilter = new SensitiveWordFilter();
			wordFilter.initFilter();
		}
		return wordFilter;
	}
	
	private void initFilter() {  
		tables = new Hashtable<String, WordSet>();
        InputStream in = null;
        InputStreamReader read = null;
        BufferedReader reader = null;
        try {
            in = AppApplication.context.getAssets().open("Text/SensitiveWord.txt");
            read = new InputStreamReader(in, "UTF-8");
            reader = new BufferedReader(read);
            String text;
            while ((text = reader.readLine()) != null) {
                text = text.trim();
                if (!text.equals("")) {
                	String startKey = text.substring(0, 1);
                	WordSet wordSet = tables.get(startKey);
                	if(wordSet == null){
                		wordSet = new WordSet();
                		wordSet.addWord(text, 2);
                		tables.put(startKey, wordSet);
                	}else{
                		wordSet.addWord(text, 2);
                	}
                }
            }
            reader.close();
        } catch (FileNotFoundException ex) {
            ex.printStackTrace();
        } catch (Exception ex) {
        	// Any read failure is only printed; words read before it stay loaded, and if none were
        	// loaded every check returns false.
        	ex.printStackTrace();
        }
    }
	
	public boolean checkString(String txt){
		int len = txt.length();
		for(int index = 0; index < len; ++index){
			String _str = txt.substring(index, index+1);
			WordSet list = tables.get(_str);
			if(list != null){
				if(list.checkText(txt, index))//发现屏蔽词
					return true;
			}
		}
		return false;
	}
}
