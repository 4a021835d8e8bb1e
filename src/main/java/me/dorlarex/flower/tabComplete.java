/*
 * Suggests /flowers arguments: the first word is matched against the four subcommands, and the
 * second word after "set" is matched against the eight types Events accepts.
 */
package me.dorlarex.flower;

import com.google.common.collect.Lists;

import java.util.Arrays;
import java.util.List;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.command.TabCompleter;

public class tabComplete implements TabCompleter{

       @Override
    public List<String> onTabComplete(CommandSender sender, Command command, String alias, String[] args) {
        if (command.getName().equalsIgnoreCase("flowers")) {

               List<String> subCommands = Arrays.asList("setdiameter","set","flowers","reload");
               List<String> types = Arrays.asList("flowers","mix","tall","ultimate","grass","clear","natural","tree");
               List<String> fList = Lists.newArrayList();

               // Matching is a case-sensitive prefix test: "se" offers setdiameter and set, while
               // "SE" offers nothing.
               if (args.length==1){
                   for (String s: subCommands) {
                       if(s.startsWith(args[0])){
                           fList.add(s);
                       }
                   }
               }

               if (args.length==2 && args[0].equalsIgnoreCase("set")){
            	   for (String s: types) {
                       if(s.startsWith(args[1])){
                           fList.add(s);
                       }
                   }

                   return fList;
               }

               // Other argument counts get an empty list; null is returned only for commands other
               // than flowers.
               return fList;
           }
           return null;
       }
    
}
