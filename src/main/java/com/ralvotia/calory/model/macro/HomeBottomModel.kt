/*
 * Models one row of a progress list: a label, consumed and goal amounts, a cell kind, a macro type
 * and a progress fraction. processMacroProgressData turns each MacroObject goal into a MACRO row
 * by summing the matching nutrient field over all CaloryLog entries and dividing by the goal.
 * partition is a separate helper that splits any list into fixed-size chunks. Rows can also be
 * built from a cell kind alone, with every other field left at its default.
 */
package com.ralvotia.calory.model.macro

import app.billing.FatSecretUtils
import app.calory.util.CaloryUtils
import com.ralvotia.calory.model.caloryLog.CaloryLog
import java.io.Serializable
import unnamed.MacroType
import unnamed.NutritionWeightAdapter

class HomeBottomModel : Serializable {
  /**
   * Leaves cellType at Calory, macroType at water and progress at 0.
   */
  constructor(name : String,consumeValue: Double,goalvalue: Double,caloryType: Int,isMacroActive:Boolean) {

    this.name = name
    this.consumeValue = consumeValue
    this.goalvalue = goalvalue
    this.caloryType = caloryType
    this.isMacroActive = isMacroActive

  }

  /** A row of one kind with no values, such as the fasting cell. */
  constructor(type: NutritionWeightAdapter) : this(cellType = type)

  /**
   * Every parameter but cellType has a default, which lets the one-argument constructor above
   * delegate here with only the cell kind.
   */
  constructor(name : String = "",consumeValue: Double = 0.0,goalvalue: Double = 0.0,caloryType: Int = 1,isMacroActive:Boolean = false,cellType: NutritionWeightAdapter,
              progress : Float = 0f,macroType:MacroType = MacroType.water) {

    this.name = name
    this.consumeValue = consumeValue
    this.goalvalue = goalvalue
    this.caloryType = caloryType
    this.isMacroActive = isMacroActive
    this.cellType = cellType
    this.progress = progress
    this.macroType = macroType

  }
    var name = ""
    var caloryType = 1

    var cellType = NutritionWeightAdapter.Calory
    var macroType = MacroType.water
    var consumeValue = 0.0
    var goalvalue = 0.0
    var percentageValue = 0
    var isMacroActive = false
    var progress : Float = 0f

    companion object{
      fun processMacroProgressData(macroTypelist:ArrayList<MacroObject>,datalist:ArrayList<CaloryLog>):ArrayList<HomeBottomModel>{
        val moadata = ArrayList<HomeBottomModel>()

        for (obj in macroTypelist){
          var dd = CaloryUtils.nutrientLabel(obj.macroType, FatSecretUtils.getAppInstance())
          // Water rows get caloryType 3 and every other macro gets 1.
          var cType = if ( MacroType.macroType(obj.macroType) == MacroType.water) 3 else 1
          var cTye = NutritionWeightAdapter.MACRO
          var goalvalue = obj.goalValue
          var cConsumedGoal: Double = 0.0
          var macroType = MacroType.macroType(obj.macroType)

          // Each case sums one CaloryLog field over every entry, so an empty datalist gives 0, and
          // a type with no case here also keeps 0.
          when(MacroType.macroType(obj.macroType)){
            MacroType.Protein-> cConsumedGoal = datalist.sumOf { it.field_protein }
            MacroType.Carbs-> cConsumedGoal = datalist.sumOf { it.field_carbs }
            MacroType.Fat-> cConsumedGoal = datalist.sumOf { it.field_fat }
            MacroType.Sugar-> cConsumedGoal = datalist.sumOf { it.field_sugar }
            MacroType.Sodium-> cConsumedGoal = datalist.sumOf { it.field_sodium }
            MacroType.Cholesterol-> cConsumedGoal = datalist.sumOf { it.field_cholesterol }
            MacroType.Fibre-> cConsumedGoal = datalist.sumOf { it.field_fibre }
            // Net carbs are total carbs minus fibre
            MacroType.NetCarbs->
            {
              val car_ = datalist.sumOf { it.field_carbs }
              val fibre = datalist.sumOf { it.field_fibre }
              // For example, 50 carbs and 8 fibre give 42; nothing stops the result going below
              // zero when fibre exceeds carbs.
              cConsumedGoal =  car_ -fibre
            }
            MacroType.Caffeine->cConsumedGoal = datalist.sumOf { it.field_caffeine }
            MacroType.water->cConsumedGoal = datalist.sumOf { it.field_water }
            MacroType.Potassium->cConsumedGoal = datalist.sumOf { it.field_potassium }
            MacroType.Iron-> cConsumedGoal = datalist.sumOf { it.field_iron }
            MacroType.VitaminC -> cConsumedGoal = datalist.sumOf { it.field_vitaminC }
            MacroType.VitaminD -> cConsumedGoal = datalist.sumOf { it.field_vitaminD }
            MacroType.Calcium -> cConsumedGoal = datalist.sumOf { it.field_calcium }
            else -> {}

          }

          // Progress is consumed divided by goal, so 75 of 150 gives 0.5; it is not capped at 1,
          // and a goal of zero or less gives 0 instead of dividing.
          var kk = if (goalvalue <= 0) 0.0 else cConsumedGoal / goalvalue
          val model = HomeBottomModel(dd,cConsumedGoal,goalvalue,cType,true,cTye,kk.toFloat(),macroType)
          moadata.add(model)



        }
        return moadata
      }

      /**
       * Splits list into consecutive chunks of chunkSize, the last one shorter when the size is
       * not a multiple; 7 items with size 3 give [0..2], [3..5], [6]. An empty list gives an empty
       * array, and a chunkSize of 0 throws ArithmeticException.
       */
      fun <T> partition(list: List<T>, chunkSize: Int): Array<MutableList<T>?> {
        val dataSize = list.size
        var chankSize = dataSize / chunkSize
        if (dataSize % chunkSize != 0)
          chankSize += 1

        // Every slot gets an empty list before items are added, so no slot stays null even though
        // the type allows it.
        val chunks = arrayOfNulls<MutableList<T>>(chankSize)
        for (i in chunks.indices)
          chunks[i] = ArrayList<T>()

        for (i in 0 until dataSize) {
          // Item i goes into chunk i / chunkSize, which keeps the original order.
          val ch = chunks[i / chunkSize]
          ch?.add(list[i])
        }
        return chunks
      }
    }

  }
